package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BigValue {

    unnamed.BigValue clone();

    unnamed.BigValue copy();

    int length();

    byte[] toByteArray();

    void wipe();
}
