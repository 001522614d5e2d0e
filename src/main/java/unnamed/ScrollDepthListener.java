/*
 * Logs scroll-depth impressions for a home page scroll view: once when the view passes half its
 * scroll range, and once when it reaches the end. Flags on the shared HomeScrollTracker keep each
 * event from firing twice.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public final class ScrollDepthListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeScrollTracker tracker;
    public final NestedScrollView scrollView;

    public ScrollDepthListener(HomeScrollTracker tracker, NestedScrollView scrollView) {
        this.tracker = tracker;
        this.scrollView = scrollView;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        HomeScrollTracker tracker = this.tracker;
        // Skipped while the range is zero, which also avoids dividing by zero.
        if (tracker.scrollRange != 0) {
            // Integer percentage: a scrollY of 450 with a range of 900 gives 50, which fires the
            // halfway event.
            int scrollPercent = (this.scrollView.getScrollY() * 100) / tracker.scrollRange;
            if (scrollPercent >= 50 && !tracker.halfwayTracked) {
                tracker.halfwayTracked = true;
                // The flag is set even when analytics is disabled, so the event is not sent later
                // if analytics turns on.
                if (AnalyticsTracker.enabled) {
                    AnalyticsTracker.tracker.Publishers().add("Scroll HP").setCreation("50").sendImpression();
                }
            }
            // Only an exact 100 counts, reached when scrollY equals the range, for example 900 of
            // 900.
            if (scrollPercent == 100 && !tracker.endTracked) {
                tracker.endTracked = true;
                if (AnalyticsTracker.enabled) {
                    AnalyticsTracker.tracker.Publishers().add("Scroll HP").setCreation("100").sendImpression();
                }
            }
        }
    }
}
