/*
 * Request body holding birth place and last name, serialized by Gson under snake_case keys.
 * equals, hashCode and toString cover all six fields in the same order. Two bodies with equal
 * strings, nulls included, are equal and hash alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PvidIdentityBody {
    @SerializedName("birth_city")
    private String birthCity;
    @SerializedName("birth_city_code")
    private String birthCityCode;
    @SerializedName("birth_country")
    private String birthCountry;
    @SerializedName("birth_country_code")
    private String birthCountryCode;
    @SerializedName("birth_department")
    private String birthDepartment;
    @SerializedName("last_name")
    private String lastName;

    /**
     * Any value may be null; equals and hashCode treat null as an ordinary value, and Gson leaves
     * null fields out of the JSON by default.
     */
    public PvidIdentityBody(String birthCity, String birthCityCode, String birthCountry, String birthCountryCode, String birthDepartment, String lastName) {
        this.birthCity = birthCity;
        this.birthCityCode = birthCityCode;
        this.birthCountry = birthCountry;
        this.birthCountryCode = birthCountryCode;
        this.birthDepartment = birthDepartment;
        this.lastName = lastName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PvidIdentityBody)) {
            return false;
        }
        PvidIdentityBody pvidIdentityBody = (PvidIdentityBody) obj;
        // Intrinsics.areEqual is null-safe, so two null fields match and a null never matches a
        // non-null string.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.birthCity, pvidIdentityBody.birthCity) || !kotlin.jvm.internal.Intrinsics.areEqual(this.birthCityCode, pvidIdentityBody.birthCityCode) || !kotlin.jvm.internal.Intrinsics.areEqual(this.birthCountry, pvidIdentityBody.birthCountry) || !kotlin.jvm.internal.Intrinsics.areEqual(this.birthCountryCode, pvidIdentityBody.birthCountryCode) || !kotlin.jvm.internal.Intrinsics.areEqual(this.birthDepartment, pvidIdentityBody.birthDepartment) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, pvidIdentityBody.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String birthCity = this.birthCity;
        // Each step multiplies by 31 with null counting as 0; all fields null gives 0, and only
        // lastName "A" gives 65, because lastName is added last without a multiplier.
        int hash = (birthCity == null ? 0 : birthCity.hashCode()) * 31;
        String birthCityCode = this.birthCityCode;
        int hash1 = (hash + (birthCityCode == null ? 0 : birthCityCode.hashCode())) * 31;
        String birthCountry = this.birthCountry;
        int hash2 = (hash1 + (birthCountry == null ? 0 : birthCountry.hashCode())) * 31;
        String birthCountryCode = this.birthCountryCode;
        int hash3 = (hash2 + (birthCountryCode == null ? 0 : birthCountryCode.hashCode())) * 31;
        String birthDepartment = this.birthDepartment;
        int hash4 = (hash3 + (birthDepartment == null ? 0 : birthDepartment.hashCode())) * 31;
        String lastName = this.lastName;
        return hash4 + (lastName != null ? lastName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is PvidPrestationIdentityBody, not the class's own name, so renaming the class
        // does not change this text.
        sb.append("PvidPrestationIdentityBody(birthCity=");
        sb.append(this.birthCity);
        sb.append(", birthCityCode=");
        sb.append(this.birthCityCode);
        sb.append(", birthCountry=");
        sb.append(this.birthCountry);
        sb.append(", birthCountryCode=");
        sb.append(this.birthCountryCode);
        sb.append(", birthDepartment=");
        sb.append(this.birthDepartment);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(')');
        return sb.toString();
    }
}
