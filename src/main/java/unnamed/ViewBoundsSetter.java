package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Class that holds a static variable used for determining if {@link View#setLeftTopRightBottom(int, int, int, int)}
 * is available.
 */
public class ViewBoundsSetter extends ViewUtilsBase {

    public static boolean sSetBoundsAvailable = true;

    /**
     * Once the method is found missing, the static flag stays false, so every later call on any
     * instance does nothing.
     */
    @SuppressLint("NewApi")
    public void setBounds(View view, int l, int t, int r, int b) {
        if (sSetBoundsAvailable) {
            try {
                view.setLeftTopRightBottom(l, t, r, b);
            } catch (NoSuchMethodError e) {
                sSetBoundsAvailable = false;
            }
        }
    }

}
