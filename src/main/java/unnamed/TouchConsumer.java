/*
 * Returning true marks each touch handled, so the view's own onTouchEvent, with its click
 * handling, never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Consomme tous les événements tactiles. */
public final class TouchConsumer implements View.OnTouchListener {
    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = SecretCodeSetupView.DEFAULT_INDEX; return true;
    }
}
