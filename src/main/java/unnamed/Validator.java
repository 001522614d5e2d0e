package unnamed;

/**
 * Checks the value of a form field; the result tells whether the field is in error and with which
 * message.
 */
public interface Validator<T> {

    Result validate(T value);

    final class Result {
        public static final Result VALID = new Result(false, null);

        public final boolean error;
        public final String message;

        public Result(boolean error, String message) {
            this.error = error;
            this.message = message;
        }

        public static Result error(String message) {
            return new Result(true, message);
        }
    }
}
