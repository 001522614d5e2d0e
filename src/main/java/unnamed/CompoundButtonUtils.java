/*
 * Static helper that returns the button drawable currently set on a CompoundButton.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonUtils {

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
