package util.core.oob.validation;

/**
 * Written from its callers in util: only the members they use.
 */
public class Validator {

    public static void ensureNotNull(util.messaging.Envelope a0, String a1) {
    }

    public static void ensureNotNull(util.messaging.SessionResult a0, String a1) {
    }

    public static void ensureNotNullWithMessage(Object a0, String a1, String a2) {
    }

    public static void ensureNotNullWithMessage(String a0, String a1, String a2) {
    }

    public static void ensureNotNullWithMessage(unnamed.BigValue a0, String a1, String a2) {
    }
}
