/*
 * Logs screen events to a static FirebaseAnalytics instance, and does nothing while that instance
 * is null. Instance methods send the screen number as an int parameter. logScreenView sends the
 * fragment's screen class name instead.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenTracker {
    public static FirebaseAnalytics analytics;

    /** The screen an instance reports, by its number in the merged tracker. */
    public int screen;

    public ScreenTracker() {
    }

    public ScreenTracker(int screen) {
        this.screen = screen;
    }

    public void track() {
        logEvent("screen_view");
    }

    /**
     * Sends the same screen_view event as track.
     */
    public void trackDisplay() {
        logEvent("screen_view");
    }

    public void trackBack() {
        logEvent("back");
    }

    private void logEvent(String event) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("screen", screen);
        analytics.logEvent(event, bundle);
    }

    public static void logScreenView(Fragment fragment) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The screen class comes from NavigableActivity and is sent as its string form.
        bundle.putString("screen_class", NavigableActivity.screenClassOf(fragment).toString());
        analytics.logEvent("screen_view", bundle);
    }
}
