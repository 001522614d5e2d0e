package util.app.core.support;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeStatus {

    Object raise(Object a0);
}
