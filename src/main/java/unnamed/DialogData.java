package unnamed;

/**
 * What the cancelled-connection dialog was opened for: the request's identifier, and whether the
 * authentication came from a QR code (its analytics chapter is then "qr_code", else "services").
 */
public final class DialogData {
    public final boolean qrCode;
    public final String identifier;

    public DialogData(boolean qrCode, String identifier) {
        this.qrCode = qrCode;
        this.identifier = identifier;
    }
}
