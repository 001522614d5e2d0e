package unnamed;

/**
 * Whether the verification modes offered are remote, face to face or both.
 */
public enum VerificationType {
    ONLINE,
    FACE_TO_FACE,
    ALL
}
