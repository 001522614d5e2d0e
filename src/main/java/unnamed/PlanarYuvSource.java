/*
 * Wraps frame bytes in a BitBuffer and rejects data shorter than width times height; for example,
 * 640x480 needs at least 307200 bytes.
 */
package unnamed;

import android.graphics.Rect;

public final class PlanarYuvSource {
    public final BitBuffer luminanceSource;
    public final int height;
    public final int width;
    public boolean rotated;
    public Rect framingRect;

    public PlanarYuvSource(byte[] data, int width, int height, int left, int top) {
        this.luminanceSource = new BitBuffer(data, width, height);
        this.height = top;
        this.width = left;
        if (width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + "x" + height + " > " + data.length);
        }
    }
}
