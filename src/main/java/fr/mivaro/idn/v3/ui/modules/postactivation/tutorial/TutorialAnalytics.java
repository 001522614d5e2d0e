package fr.mivaro.idn.v3.ui.modules.postactivation.tutorial;

import unnamed.AnalyticsTracker;

/**
 * Tracks the tutorial page and its video.
 */
class TutorialAnalytics {
    private static final String LEVEL = "Tutoriel";

    void trackScreenView() {
        AnalyticsTracker.trackScreen("Tutoriel", LEVEL);
    }

    void trackVideoClick() {
        AnalyticsTracker.trackClick("video", LEVEL);
    }
}
