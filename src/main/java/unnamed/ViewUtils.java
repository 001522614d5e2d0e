package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

/**
 * Utilities for views
 */
public final class ViewUtils
{

    /** Cache for the computeFitSystemWindows method. */
    public static final Method computeFitSystemWindowsMethod;

    static
    {
        // Looked up once via reflection; stays null when the method is missing
        Method _computeFitSystemWindowsMethod;
        // Only NoSuchMethodException is caught. Any other exception here fails class
        // initialization.
        try
        {
            _computeFitSystemWindowsMethod =
                    View.class.getDeclaredMethod(
                            "computeFitSystemWindows", Rect.class, Rect.class);
            // getDeclaredMethod can return a non-public method, and setAccessible allows it to be
            // invoked anyway.
            if (!_computeFitSystemWindowsMethod.isAccessible())
            {
                _computeFitSystemWindowsMethod.setAccessible(true);
            }
        }
        catch (NoSuchMethodException e)
        {
            _computeFitSystemWindowsMethod = null;
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");

        }

        // Callers must check for null before invoking.
        computeFitSystemWindowsMethod = _computeFitSystemWindowsMethod;
    }

    /**
     * Get the layout direction for the given view
     *
     * @param view The view to get the layout direction for
     *
     * @return {@code true} if right to left ({@link View#LAYOUT_DIRECTION_RTL}) or {@code false}
     * otherwise
     */
    public static boolean isRtl(View view)
    {
        WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
        return ((ViewHelper.LayoutApi) null).getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

}
