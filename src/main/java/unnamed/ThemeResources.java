/*
 * Static helpers for themed values: a font-scale check, and lookups that first resolve an
 * attribute's resource id through a context-aware loader, falling back to the attribute array's
 * own value when there is no id or the loader returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class ThemeResources {

    public static boolean isLargeFontScale(Context context) {
        // A scale of 1.3 or more counts as large, so 1.3 gives true and 1.15 gives false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateListFromArray(Context context, TypedArray attrs, int attr) {
        int resourceId;
        // A missing attribute or a resource id of 0 skips the loader and reads the value straight
        // from the array.
        if (!attrs.hasValue(attr) || (resourceId = attrs.getResourceId(attr, 0)) == 0) {
            return attrs.getColorStateList(attr);
        }
        ColorStateList easy = CustomTabsHelper.getColorStateList(context, resourceId);
        return easy != null ? easy : attrs.getColorStateList(attr);
    }

    public static Drawable getDrawableFromArray(Context context, TypedArray attrs, int attr) {
        int resourceId;
        if (!attrs.hasValue(attr) || (resourceId = attrs.getResourceId(attr, 0)) == 0) {
            return attrs.getDrawable(attr);
        }
        Drawable easy = DrawableResources.getDrawable(context, resourceId);
        return easy != null ? easy : attrs.getDrawable(attr);
    }

    /**
     * Same fallback order as the TypedArray version, applied to a StyleAttributes wrapper.
     */
    public static ColorStateList getColorStateList(Context context, StyleAttributes attrs, int attr) {
        int resourceId;
        if (attrs.hasValue(attr) && (resourceId = attrs.getResourceId(attr, 0)) != 0) {
            ColorStateList easy = CustomTabsHelper.getColorStateList(context, resourceId);
            if (easy != null) {
                return easy;
            }
        }
        return attrs.getColorStateList(attr);
    }
}
