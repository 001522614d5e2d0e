package unnamed;

import androidx.core.widget.NestedScrollView;

/** Once the page is laid out, tracks the first time the user scrolls it to its end. */
public final class ScrollTrackingTask implements Runnable {
    public final HomeTracker tracker;
    public final NestedScrollView scrollView;
    private boolean tracked;

    public ScrollTrackingTask(HomeTracker tracker, NestedScrollView scrollView) {
        this.tracker = tracker;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (!tracked && !v.canScrollVertically(1)) {
                tracked = true;
                tracker.trackAction("home_connectee_scroll", HomeTracker.LEVEL);
            }
        });
    }
}
