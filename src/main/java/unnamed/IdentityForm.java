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
}
