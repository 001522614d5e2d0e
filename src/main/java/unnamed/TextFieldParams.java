/*
 * Params holding the given string, marked as having a value even when that string is null.
 */
package unnamed;

public final class TextFieldParams extends ParamsHolder.Params {
    public TextFieldParams(String str) {
        this.hasValue = true;
        this.value = str;
    }
}
