/*
 * Passes the flag to Window.setDecorFitsSystemWindows, an API 30 method; false lets the content
 * draw behind the system bars.
 */
package unnamed;

import android.view.Window;

public final class WindowHelper {
    public static void applyDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindow) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindow);
    }
}
