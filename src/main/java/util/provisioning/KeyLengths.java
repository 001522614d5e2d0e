package util.provisioning;

/**
 * The lengths a provisioned key may have: those of an AES key (16, 24 or 32 bytes).
 */
final class KeyLengths {

    private KeyLengths() {
    }

    static boolean isValid(int length) {
        return length == 16 || length == 24 || length == 32;
    }
}
