/*
 * Animator evaluator that blends two packed ARGB int colors. Red, green and blue are converted to
 * linear light before blending and back afterwards, while alpha is blended unchanged. Each channel
 * pair is passed with the fraction to Interpolation.lerp.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();
    
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // TypeEvaluator passes start then end, so obj2 is the end color and obj the start color;
        // both must be Integers or the cast throws.
        int intValue = ((Integer)obj2).intValue();
        // Each channel is scaled to 0..1 and raised to 2.2; for example, 128 gives 0.502 and then
        // about 0.22.
        float pow = (float)Math.pow((float)(intValue >> 16 & 0xFF) / 255.0f, 2.2);
        float pow2 = (float)Math.pow((float)(intValue >> 8 & 0xFF) / 255.0f, 2.2);
        float pow3 = (float)Math.pow((float)(intValue & 0xFF) / 255.0f, 2.2);
        final int intValue2 = ((Integer)obj).intValue();
        final float pow4 = (float)Math.pow((float)(intValue2 >> 16 & 0xFF) / 255.0f, 2.2);
        final float pow5 = (float)Math.pow((float)(intValue2 >> 8 & 0xFF) / 255.0f, 2.2);
        final float pow6 = (float)Math.pow((float)(intValue2 & 0xFF) / 255.0f, 2.2);
        float a = Interpolation.lerp((float)(intValue >> 24 & 0xFF) / 255.0f, (float)(intValue2 >> 24 & 0xFF) / 255.0f, f, (float)(intValue2 >> 24 & 0xFF) / 255.0f);
        float a2 = Interpolation.lerp(pow, pow4, f, pow4);
        float a3 = Interpolation.lerp(pow2, pow5, f, pow5);
        float a4 = Interpolation.lerp(pow3, pow6, f, pow6);
        // 0.4545... is 1/2.2 and reverses the earlier step; channels are rounded back to 0..255
        // and packed as alpha<<24 | red<<16 | green<<8 | blue.
        return Math.round((float)Math.pow(a4, 0.45454545454545453) * 255.0f) | (Math.round(a * 255.0f) << 24 | Math.round((float)Math.pow(a2, 0.45454545454545453) * 255.0f) << 16 | Math.round((float) Math.pow(a3, 0.45454545454545453) * 255.0f) << 8);
    }
}
