package unnamed;

/** What the ID-number-already-used pop-in is shown for: activating the identity, or verifying it. */
public final class PiNumberDialogState {
    public final boolean activation;

    public PiNumberDialogState(boolean activation) {
        this.activation = activation;
    }
}
