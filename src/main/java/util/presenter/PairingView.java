package util.presenter;

/** A step of line A's pairing where the security code is created. */
public interface PairingView extends RequestView {
    /** The pairing screen is left for the next one. */
    void onClose();
}
