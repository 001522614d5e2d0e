package unnamed;

import java.util.NoSuchElementException;

/**
 * An optional field of a decoded code: present when the code carries it.
 */
public final class Maybe<T> {
    private final T value;

    private Maybe(T value) {
        this.value = value;
    }

    /** The field's value, absent when null. */
    public static <T> Maybe<T> from(T value) {
        return new Maybe<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }
}
