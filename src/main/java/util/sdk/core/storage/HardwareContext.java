package util.sdk.core.storage;

/**
 * Written from its callers in util: only the members they use.
 */
public interface HardwareContext {

    Object getPointer();
}
