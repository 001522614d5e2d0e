package unnamed;

/**
 * Accepts every value: used by a field that has no rule of its own.
 */
public final class DefaultValidator<T> implements Validator<T> {

    @Override
    public Result validate(T value) {
        return Result.VALID;
    }
}
