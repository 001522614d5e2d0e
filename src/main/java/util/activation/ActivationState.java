package util.activation;

/**
 * Where the device's activation stands: an identity paired on the device whose setup is not
 * finished yet is PENDING.
 */
public class ActivationState {

    public enum Status {
        NOT_PAIRED,
        PENDING,
        ACTIVATED
    }

    public final Status status;

    public ActivationState(Status status) {
        this.status = status;
    }
}
