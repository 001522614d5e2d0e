package util.secure.core.padding;

/**
 * Written from its callers in util: only the members they use.
 */
public class PaddingScheme {

    public PaddingScheme() {}
}
