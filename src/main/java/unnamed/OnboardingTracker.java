package unnamed;

import android.os.Bundle;

/**
 * The onboarding's analytics: each page shown and the start button.
 */
public final class OnboardingTracker {

    public final void trackPage(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", "onboarding_" + (position + 1));
        log("screen_view", bundle);
    }

    public final void trackAction(String name, String chapter) {
        Bundle bundle = new Bundle();
        bundle.putString("chapter", chapter);
        log(name, bundle);
    }

    private static void log(String event, Bundle bundle) {
        if (ScreenTracker.analytics != null) {
            ScreenTracker.analytics.logEvent(event, bundle);
        }
    }
}
