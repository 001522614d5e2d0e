/*
 * A result point at x and y that also carries a weight and a color int, both set at construction.
 */
package unnamed;

public final class WeightedColorPoint extends ResultPoint {
    public final int color;
    public final float weight;

    public WeightedColorPoint(float x, float y, float weight, int color) {
        super(x, y);
        this.weight = weight;
        this.color = color;
    }
}
