package unnamed;

import fr.mivaro.idn.core.errors.UnknownError;

/**
 * Shared helpers: building the app's errors and normalizing texts.
 */
public final class ErrorFactory {

    /**
     * An UnknownError whose message carries the error code when there is one ("TO-03: ...").
     */
    public static UnknownError unknownError(String code, String message) {
        return new UnknownError(code == null ? message : code + ": " + message);
    }

    public static UnknownError unknownError(String code, String message, Throwable cause) {
        UnknownError error = unknownError(code, message);
        error.initCause(cause);
        return error;
    }

    public static UnknownError createError(String code, String message) {
        return unknownError(code, message);
    }

    /** A calendar on the given day at midnight; month 0 is January. */
    public static java.util.Calendar calendarOf(int year, int month, int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** The text, or null when it is empty, so that an empty field is sent as absent. */
    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    /**
     * Collapses runs of blanks into one space and trims the ends.
     */
    public static String normalize(String text) {
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }

    /**
     * A name in capitals written as a title: "PARIS LOUVRE" gives "Paris Louvre", each word (also
     * after a hyphen or an apostrophe) starting with a capital.
     */
    public static String formatName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder formatted = new StringBuilder(name.length());
        boolean wordStart = true;
        for (char c : name.toLowerCase(java.util.Locale.FRANCE).toCharArray()) {
            formatted.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ' || c == '-' || c == '\'';
        }
        return formatted.toString();
    }

    /** The app's error for an SDK failure: code and cause kept. */
    public static UnknownError wrap(String code, Throwable cause) {
        return unknownError(code, cause == null ? null : cause.getMessage(), cause);
    }

    /** The app's error for a failed SDK result: code, the result's details and its exception. */
    public static UnknownError wrapWithDetails(String code, String details, Throwable cause) {
        return unknownError(code, details, cause);
    }

    public static UnknownError withMessage(String code, String message) {
        return unknownError(code, message);
    }

    /** Fails with the app's error when the SDK is not set up. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException("SDK not initialized");
        }
    }
}
