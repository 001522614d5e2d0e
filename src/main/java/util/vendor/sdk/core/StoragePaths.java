package util.vendor.sdk.core;

/**
 * Where the SDK keeps its files: the app's data and files folders, and the hook told of storage use.
 */
public enum StoragePaths {
    INSTANCE;

    private String dataDir;
    private String filesDir;
    private StorageHook hook;

    public void setDirs(String dataDir, String filesDir) {
        this.dataDir = dataDir;
        this.filesDir = filesDir;
    }

    public void setFilesDir(String filesDir) {
        this.filesDir = filesDir;
    }

    public void setHook(StorageHook hook) {
        this.hook = hook;
    }

    public String getDataDir() {
        return dataDir;
    }

    public String getFilesDir() {
        return filesDir;
    }

    public StorageHook getHook() {
        return hook;
    }
}
