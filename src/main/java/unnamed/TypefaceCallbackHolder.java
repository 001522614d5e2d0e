/*
 * Passes the outcome of a font fetch to the FontFamily held by its CallbackWrapper, unless
 * cancelled is set. On success it adds the fetched typeface; on failure it adds the typeface given
 * at construction. Either way, finishLoading(false) runs only when addTypeface returns true.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackHolder extends GlyphDecoderBase {
    public interface Callback {
    }
    /**
     * Declared as Callback, but both handlers cast it to CallbackWrapper, so only a
     * CallbackWrapper may be stored here.
     */
    public final Callback callback;

    /**
     * Once true, both handlers return without touching the font family.
     */
    public boolean cancelled;

    public final Typeface typeface;

    public TypefaceCallbackHolder(CallbackWrapper callbackWrapper, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callbackWrapper;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            FontFamily fontFamily = ((CallbackWrapper) this.callback).delegate;
            if (fontFamily.addTypeface(this.typeface)) {
                fontFamily.finishLoading(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean cached) {
        if (!this.cancelled) {
            FontFamily fontFamily = ((CallbackWrapper) this.callback).delegate;
            if (fontFamily.addTypeface(typeface)) {
                fontFamily.finishLoading(false);
            }
        }
    }
}
