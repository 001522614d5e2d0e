package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class CompositeName {
    public static int flowSeed;
    public static int flowState;
    public String prefix;
    public Object suffix;
}
