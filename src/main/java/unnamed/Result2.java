/*
 * Holds either a value or an error: each constructor sets one and leaves the other null. equals
 * treats two results as equal when their values are equal, or when both hold errors with the same
 * text.
 */
package unnamed;

import java.util.Arrays;

public final class Result2<V> {
    public final Throwable error;
    public final V value;

    public Result2(ResultValue value) {
        this.value = (V) value;
        this.error = null;
    }

    public Result2(Throwable error) {
        this.value = null;
        this.error = error;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Result2<?>)) {
            return false;
        } else {
            Result2<?> other = (Result2)o;
            // When this value is null or differs from the other value, equality falls back to
            // comparing the errors.
            if (this.value != null && this.value.equals(other.value)) {
                return true;
            } else {
                // Errors are compared by their toString text, so two distinct exceptions of the
                // same class with the same message count as equal.
                if (this.error != null && other.error != null) {
                    String variableName = this.error.toString();
                    String otherEx = other.error.toString();
                    return variableName.equals(otherEx);
                }

                return false;
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error});
    }
}
