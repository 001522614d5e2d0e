package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import androidx.core.widget.NestedScrollView;

import unnamed.AnalyticsTracker;

/**
 * Tracks the home page: its load, the tutorial card, the services chosen and a scroll to its end.
 */
class HomeAnalytics {
    private static final String LEVEL = "Home page";

    void trackPageLoad() {
        AnalyticsTracker.trackScreen("Decouvrir", LEVEL);
    }

    void trackTutorialClick() {
        AnalyticsTracker.trackClick("tutoriel", LEVEL);
    }

    void trackServiceClick(String serviceKey) {
        AnalyticsTracker.trackClick("carte_" + serviceKey, LEVEL);
    }

    /** The first time the page is scrolled to its end, once per view. */
    void trackScroll(NestedScrollView scrollView) {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private boolean tracked;

            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!tracked && !view.canScrollVertically(1)) {
                    tracked = true;
                    AnalyticsTracker.trackClick("scroll_bas_de_page", LEVEL);
                }
            }
        });
    }
}
