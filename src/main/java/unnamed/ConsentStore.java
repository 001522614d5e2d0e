package unnamed;

/**
 * Where the consent version is kept; also counts the activities started and not stopped.
 */
public final class ConsentStore {
    public final PreferenceStore preferences;
    public int startedActivities;

    public ConsentStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
