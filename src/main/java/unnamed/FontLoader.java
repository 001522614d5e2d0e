/*
 * Singleton subclass of GlyphDecoderBase that adds no members; INSTANCE is shared.
 */
package unnamed;

public final class FontLoader extends GlyphDecoderBase {
   public static final FontLoader INSTANCE = new FontLoader();
}
