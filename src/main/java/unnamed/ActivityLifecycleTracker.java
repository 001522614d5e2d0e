package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fr.mivaro.idn.App;

/**
 * Follows the app's activities: keeps the one in front, counts the started ones, and keeps every
 * window out of screenshots.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	public final App app;

	public ActivityLifecycleTracker(App app) {
		this.app = app;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		// FLAG_SECURE: keeps the window out of screenshots and recents previews
		activity.getWindow().setFlags(8192, 8192);
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		this.app.currentActivity = activity;
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		this.app.analyticsConfig.onActivityStarted(activity);
		this.app.consentStore.startedActivities++;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		this.app.consentStore.startedActivities--;
	}
}
