/*
 * Immutable float-and-int pair whose only constructor sets both to zero.
 */
package unnamed;

public final class ScaledSize {
    public final float scale;
    public final int count;

    public ScaledSize() {
        count = 0;
        scale = 0.0F;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ScaledSize.class == o.getClass()) {
            ScaledSize scaledSize = (ScaledSize) o;
            // Float.compare counts NaN equal to NaN but 0.0 unequal to -0.0, matching
            // floatToIntBits in hashCode.
            return this.count == scaledSize.count && Float.compare(scaledSize.scale, this.scale) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For the default instance: (527 + 0) * 31 = 16337, plus float bits 0, gives 16337.
        return Float.floatToIntBits(this.scale) + ((527 + this.count) * 31);
    }
}
