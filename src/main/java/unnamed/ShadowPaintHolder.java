/*
 * Bundles the paints, path and gradient stops used to draw a shadow; setBaseColor derives three
 * shades of one color and applies the first to shadowPaint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds the paints, path and gradient arrays used to draw a shadow.
 */
public final class ShadowPaintHolder {
    public final Path outlinePath = new Path();
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Paint blurPaint;

    public final Paint transparentPaint = new Paint();
    public int startColor, midColor, endColor;
    /**
     * These arrays are static, so every instance shares the same colors and stops.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = new float[]{0.0F, 0.5F, 1F};
    public static final int[] glowColors = new int[4];
    public static final float[] glowPositions = new float[]{0.0F, 0.0F, 0.5F, 1F};

    public ShadowPaintHolder() {
        shadowPaint = new Paint();
        // shadowPaint is created first because setBaseColor writes its color.
        setBaseColor(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        blurPaint = new Paint(fillPaint);
    }

    public final void setBaseColor(int i) {
        // The alpha steps down through 68, 20 and 0 from start to end for the given base color.
        startColor = ColorHelper.withAlpha(i, 68);
        midColor = ColorHelper.withAlpha(i, 20);
        endColor = ColorHelper.withAlpha(i, 0);
        shadowPaint.setColor(startColor);
    }
}
