package util.vendor.sdk.core;

/**
 * Written from its callers in util: only the members they use.
 */
public class StorageHook {

    public StorageHook() {}
}
