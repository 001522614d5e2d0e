package unnamed;

/**
 * The activation of the identity on this device.
 */
public final class ActivationRepository {
    public final ActivationStore activationStore;

    public ActivationRepository(PreferenceStore preferences) {
        this.activationStore = new ActivationStore(preferences);
    }
}
