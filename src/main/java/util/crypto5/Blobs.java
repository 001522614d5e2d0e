package util.crypto5;

/**
 * The licence checker's default key, IV and salt. Like the class's other byte tables, their
 * contents are blanked in this tree.
 */
final class Blobs {
    static final byte[] blobOne = {};
    static final byte[] blobTwo = {};
    static final byte[] blobThree = {};

    private Blobs() {
    }
}
