package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenTracker {
    public static FirebaseAnalytics analytics;

    public static void logScreenView(Fragment fragment) {
        if (analytics == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", NavigableActivity.screenClassOf(fragment).toString());
            AnalyticsClient impl = analytics.a_4;
            impl.getClass();
            impl.execute(new LogEventCall(impl, null, "screen_view", bundle, false));
        } catch (IllegalArgumentException unused) {
        }
    }
}
