package unnamed;

import android.view.View;

/**
 * Shows or hides a view by fading its opacity.
 */
public final class ViewFadeUtils {

    private ViewFadeUtils() {
    }

    public static void fadeIn(View view, long duration) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration).withEndAction(null);
    }

    public static void fadeOut(View view, long duration) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
    }
}
