package util.bitset;

/**
 * Written from its callers in util: only the members they use.
 */
public class ModeSevenEngine {

    public ModeSevenEngine() {}
}
