/*
 * Touch listener that tells its TapController about each finger release and tracks whether
 * releases come in quick succession.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchTimingListener implements View.OnTouchListener {
    public final TapController owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TapController owner = this.owner;
        // Action 1 is MotionEvent.ACTION_UP; other actions are ignored.
        if (1 == event.getAction()) {
            long now = System.currentTimeMillis();
            long elapsed = now - owner.lastTouchUpTime;
            // Releases more than 300 ms apart do not count as consecutive taps
            boolean status = elapsed < 0L || elapsed > 300L;
            // A negative gap, such as after a clock change, also clears the flag, so onTouchUp
            // sees false for a non-consecutive tap; a 250 ms gap leaves it as set.
            if (status) {
                owner.consecutiveTap = false;
            }
            owner.onTouchUp();
            owner.consecutiveTap = true;
            // The time is read after onTouchUp returns, so the next gap is measured from then.
            owner.lastTouchUpTime = System.currentTimeMillis();
        }

        // Returning false leaves the event unconsumed for the view's other handling.
        return false;
    }

    public TouchTimingListener(TapController owner) {
        this.owner = owner;
    }
}
