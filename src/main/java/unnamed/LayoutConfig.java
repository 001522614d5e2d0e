/*
 * Reads four theme-resolved values and the display density once, at construction, and keeps them
 * in final fields for later layout use.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class LayoutConfig {
    /**
     * Math.round(5.1000000000000005) gives 5L, which the cast turns into the int 5.
     */
    public static final int DEFAULT_VALUE = (int)Math.round(5.1000000000000005);
    public final boolean isEnabled;
    public final int primaryPadding;
    public final int secondaryPadding;
    public final int tertiaryPadding;
    public final float density;

    public LayoutConfig(Context context) {
        // Each lookup passes a default (false or 0) that is used when the attribute does not
        // resolve.
        boolean enabled = ThemeAttributes.resolveBoolean(context, 2130968988, false);
        int primary = UiUtils.resolveInt(context, 2130968987, 0);
        int secondary = UiUtils.resolveInt(context, 2130968986, 0);
        int tertiary = UiUtils.resolveInt(context, 2130968861, 0);
        Resources resources = context.getResources();
        // The density comes from the context's current display metrics, so it reflects the
        // configuration at construction time.
        float displayDensity = resources.getDisplayMetrics().density;
        this.isEnabled = enabled;
        this.primaryPadding = primary;
        this.secondaryPadding = secondary;
        this.tertiaryPadding = tertiary;
        this.density = displayDensity;
    }
}
