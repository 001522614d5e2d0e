package util.core.oob.validation;

import util.oob.OobFailureException;

/**
 * The required-field checks of a received OOB message: a missing message or field fails the
 * message with an OobFailureException naming where it was read and what is missing.
 */
public class Validator {

    public static void ensureNotNull(Object value, String source) throws OobFailureException {
        if (value == null) {
            throw new OobFailureException(source);
        }
    }

    public static void ensureNotNullWithMessage(Object value, String source, String field) throws OobFailureException {
        if (value == null) {
            throw new OobFailureException(source + field);
        }
    }
}
