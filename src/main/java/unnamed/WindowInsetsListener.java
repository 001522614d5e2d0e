/*
 * A callback that receives a view with its current insets and returns the insets to use from then
 * on.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
