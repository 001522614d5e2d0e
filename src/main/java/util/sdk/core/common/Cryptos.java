package util.sdk.core.common;

/**
 * Written from its callers in util: only the members they use.
 */
public class Cryptos {

    public static void applyKeyMask(byte[] a0) {
    }

    public static void requireAllNonEmpty(String a0) {
    }

    public static void requireAllNonNull(Object[] a0) {
    }

    public static void requireAllNonNull(String a0) {
    }

    public static void requireAllNonNull(String a0, unnamed.SecureString a1) {
    }

    public static void requireAllNonNull(String a0, unnamed.SecureString a1, unnamed.SecureString a2) {
    }

    public static void requireAllNonNull(util.vault.Aliasable a0, String a1, String a2) {
    }
}
