package unnamed;

/** How an authentication request was started: from a partner service, or by scanning a QR code. */
public enum AuthType {
    CLASSIC,
    QR_CODE
}
