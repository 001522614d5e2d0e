package util.tracking;

import androidx.core.widget.NestedScrollView;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "accueil" of line A and its buttons through the app's AnalyticsTracker.
 */
public class HomeTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "accueil";
    private boolean scrolledToEnd;

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackMenuClick() {
        AnalyticsTracker.trackClick("menu", LEVEL2, SCREEN);
    }

    public void trackTutorialClick() {
        AnalyticsTracker.trackClick("tutoriel", LEVEL2, SCREEN);
    }

    public void trackServiceClick(String serviceTag) {
        AnalyticsTracker.trackClick(serviceTag, LEVEL2, SCREEN);
    }

    /** Tracks once per screen that the user scrolled down to the end of the home. */
    public void trackScroll(NestedScrollView scrollView) {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) -> {
            if (!scrolledToEnd && !view.canScrollVertically(1)) {
                scrolledToEnd = true;
                AnalyticsTracker.trackClick("defilement_fin", LEVEL2, SCREEN);
            }
        });
    }
}
