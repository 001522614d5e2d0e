/*
 * Immutable text with its measured width and height; the constructor takes width before height.
 */
package unnamed;

public final class TextSpec {
    public final String text;
    public final float height;
    public final float width;

    public TextSpec(String text, float width, float height) {
        this.text = text;
        this.height = height;
        this.width = width;
    }
}
