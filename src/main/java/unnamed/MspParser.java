package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MspParser {

    unnamed.ParsedFrame parse(byte[] a0);

    unnamed.MspData parseMspData(unnamed.ParsedFrame a0);
}
