/*
 * Value for undefined: it converts to the text "undefined", to NaN as a number and to false as a
 * boolean, rejects every call, and equals any other UndefinedValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements Value {
    @Override
    public Value toValue() {
        // Returns the UNDEFINED constant, not necessarily this instance.
        return UNDEFINED;
    }

    @Override
    public String toStringValue() {
        return "undefined";
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == this) || obj instanceof UndefinedValue;
    }

    @Override
    public Value call(String name, Interpreter interpreter, ArrayList arguments) {
        // Every function name throws, and the message includes that name.
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public Iterator iterator() {
        return null;
    }
}
