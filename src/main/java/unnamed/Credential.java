package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class Credential {

    public Credential(String a0, String a1) {}
}
