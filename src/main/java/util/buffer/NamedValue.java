/*
 * Holds a name and a value as two final strings, both set once by the constructor.
 */
package util.buffer;

public class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
