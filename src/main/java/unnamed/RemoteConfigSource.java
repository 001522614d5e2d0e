package unnamed;

/**
 * The app's remote configuration (the update offers), null until it has been fetched. The
 * remote-config service is not served here, so nothing fetches it yet.
 */
public final class RemoteConfigSource {
    private final LiveValue<AppRemoteConfig> config = new LiveValue<>();

    public LiveValue<AppRemoteConfig> getConfig() {
        return config;
    }
}
