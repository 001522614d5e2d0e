package unnamed;

/**
 * The birthplace the user confirms for the identity read by PVID, sent with the decision.
 */
public final class IdentityForm {
    public String birthCity;
    public String birthCityCode;
    public String birthCountry;
    public String birthCountryCode;
    public String birthDepartment;
    public String lastName;

    /** A copy of the PVID identity's birth town and last name, for the user to confirm or change. */
    public static IdentityForm from(IdentityDetails identity) {
        IdentityForm form = new IdentityForm();
        if (identity != null) {
            form.birthCity = identity.birthCity;
            form.lastName = identity.lastName;
        }
        return form;
    }
}
