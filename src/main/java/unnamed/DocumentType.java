package unnamed;

/**
 * The identity documents the sign-up accepts.
 */
public enum DocumentType {
    ID_CARD,
    PASSEPORT,
    RESIDENCE_PERMIT
}
