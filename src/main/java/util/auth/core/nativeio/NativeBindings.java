package util.auth.core.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBindings {

    public interface Callbacks {
    }
}
