package unnamed;

/**
 * Point of initiation method of a merchant-presented QR code (EMVCo tag 01): static or dynamic,
 * undefined while the code does not carry the tag.
 */
public enum InitiationMethod {
    UNDEFINED, STATIC, DYNAMIC;
}
