/*
 * Immutable boolean for an interpreter's value model. It converts to string, number and boolean,
 * and toString is its only callable method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements Value {

    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false.
        this.value = value != null && value.booleanValue();
    }

    @Override
    public final Value copy() {
        return new BooleanValue(this.value);
    }

    @Override
    public final String stringValue() {
        return Boolean.toString(this.value);
    }

    @Override
    public final Double doubleValue() {
        // Numeric form: true gives 1.0 and false gives 0.0.
        return this.value ? 1.0 : 0.0;
    }

    @Override
    public final Boolean booleanValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final Iterator keyIterator() {
        // A boolean has no keys, so null is returned instead of an iterator.
        return null;
    }

    @Override
    public final Value callMethod(String name, Interpreter interpreter, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new StringValue(Boolean.toString(this.value));
        }
        // Any other name fails; for example, calling foo on true throws "true.foo is not a
        // function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", new Object[]{Boolean.toString(this.value), name}));
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }
}
