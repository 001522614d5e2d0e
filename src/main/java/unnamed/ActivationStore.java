package unnamed;

/**
 * Whether the identity is paired and activated on this device (false until it is stored).
 */
public final class ActivationStore {
    public final PreferenceStore preferences;

    public ActivationStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public final boolean isActivated() {
        return preferences.sharedPreferences.getBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", false);
    }

}
