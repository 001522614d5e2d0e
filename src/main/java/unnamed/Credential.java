package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Credential implements unnamed.CompositeName {

    public Credential(String a0, String a1) {}
}
