package unnamed;

/**
 * What the user entered on the video proofing birthplace step, kept while the step is away.
 */
public final class BirthplaceState {
    public String country;
    public String city;
    public String manualCity;
    public String department;
}
