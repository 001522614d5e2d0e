package util.app.core.session;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherContext {

    Object getPointer();
}
