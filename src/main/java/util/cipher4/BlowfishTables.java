package util.cipher4;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BlowfishTables {
    Object tables = null;
}
