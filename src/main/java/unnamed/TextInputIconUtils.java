/*
 * Tints CheckableImageButton icons inside a TextInputLayout and sets their focus, click and
 * accessibility flags. A stateful tint list is resolved against the layout's drawable state
 * followed by the icon's own state. The resulting color is then applied as a single-color list.
 * Drawables are mutated before tinting so the change stays off other drawables that share the same
 * state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

/** Helper class to setup all the necessary for layout to handle text input icon(s). */
public final class TextInputIconUtils {

    /** Applies icon's drawable tint and tint mode. */
    public static void applyIconTint(TextInputLayout inputLayout, CheckableImageButton iconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        // mutate() gives the icon its own state, so this tint does not spread to other drawables
        // made from the same resource.
        if (icon != null) { icon = icon.mutate();

            if (iconTintList != null && iconTintList.isStateful()) {
                int[] layoutState = inputLayout.getDrawableState();
                int[] iconState = iconView.getDrawableState();
                // If the layout state is {focused} and the icon state is {checked}, the merged
                // array is {focused, checked}, length 2. getColorForState then picks the matching
                // color, or the list's default when nothing matches.
                int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + iconState.length);
                System.arraycopy(iconState, 0, mergedState, layoutState.length, iconState.length);
                // The result is a fixed single-color list, so later state changes do not recolor
                // the icon until this method runs again.
                iconTintList = ColorStateList.valueOf(iconTintList.getColorForState(mergedState, iconTintList.getDefaultColor()));
            }

            DrawableTinting.Compat.setTintList(icon, iconTintList);
            if (iconTintMode != null) {
                DrawableTinting.Compat.setTintMode(icon, iconTintMode);
            }
        }

        // The drawable is set again only when mutate() returned a new object; with no drawable
        // both sides are null and nothing is set.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Re-resolves only a stateful tint for the current merged state, leaves the tint mode alone,
     * and does nothing when there is no drawable or no list.
     */
    public static void applyIconTintState(TextInputLayout inputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable drawable = iconView.getDrawable();
        if (iconView.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
            int[] layoutState = inputLayout.getDrawableState();
            int[] iconState = iconView.getDrawableState();
            int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + iconState.length);
            System.arraycopy(iconState, 0, mergedState, layoutState.length, iconState.length);

            int color = iconTintList.getColorForState(mergedState, iconTintList.getDefaultColor());
            Drawable tintableDrawable = drawable.mutate();
            DrawableTinting.Compat.setTintList(tintableDrawable, ColorStateList.valueOf(color));

            iconView.setImageDrawable(tintableDrawable);
        }
    }

    /** Applies attributes to icon container */
    public static void setupIconClickability(CheckableImageButton iconView, View.OnLongClickListener longPressListener) {
        WeakHashMap<View, ViewAnimation> animators = ViewHelpers.animators;
        boolean clickable = ((ViewHelpers.ClickQueries) null).hasClickListeners(iconView);
        boolean hasListener = longPressListener != null;
        // Focusable if clickable or a long-press listener exists, but long-clickable only with a
        // listener. For example, a listener without any click listener gives focusable and
        // long-clickable, but neither clickable nor pressable.
        boolean shouldBeFocusable = clickable || hasListener;

        iconView.setFocusable(shouldBeFocusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(hasListener);

        // 1 = important for accessibility, 2 = not important
        ViewHelpers.Accessibility.setImportance(iconView, shouldBeFocusable ? 1 : 2);
    }
}
