package fr.mivaro.idn.ui.pages.delete;

import android.os.Bundle;

import unnamed.ScreenTracker;

/**
 * The analytics of the identity-deleted screen.
 */
public final class DeleteIdentityTracker {

    public final void trackScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", "confirmation_suppression_LIN");
        log("screen_view", bundle);
    }

    public final void trackClick(String name, String chapter1, String chapter2, String chapter3) {
        Bundle bundle = new Bundle();
        bundle.putString("chapter1", chapter1);
        bundle.putString("chapter2", chapter2);
        bundle.putString("chapter3", chapter3);
        log(name, bundle);
    }

    private static void log(String event, Bundle bundle) {
        if (ScreenTracker.analytics != null) {
            ScreenTracker.analytics.logEvent(event, bundle);
        }
    }
}
