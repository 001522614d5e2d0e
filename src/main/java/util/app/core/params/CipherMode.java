package util.app.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherMode {

    Object getPointer();
}
