/*
 * Holds a FontFamily as a TypefaceCallbackHolder callback and declares no behaviour of its own.
 */
package unnamed;

public final class CallbackWrapper implements TypefaceCallbackHolder.Callback {
    public final FontFamily delegate;

    public CallbackWrapper(FontFamily delegate) {
        this.delegate = delegate;
    }
}
