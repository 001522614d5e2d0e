package util.vendor.sdk.core;

/**
 * Written from its callers in util: only the members they use.
 */
public enum StoragePaths {
    INSTANCE;

    public void setDirs(String a0, String a1) {
    }

    public void setFilesDir(String a0) {
    }

    public void setHook(int a0) {
    }
}
