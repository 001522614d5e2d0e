package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fr.mivaro.idn.App;

import java.util.Objects;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks  {

	public final App app;

	public ActivityLifecycleTracker(App app) {
		this.app = app;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		ea consentStatus = this.app.consentStatus;
		db2 flow = consentStatus.g;
        if(bundle != null) {
			if(bundle.containsKey("")) {
				SignupFlowState restored = (SignupFlowState) c51.a(SignupFlowState.class, bundle.getString(""));
				Objects.toString(flow.x);
				AuthToken token = restored.p;
				if (token != null) {
					String accessToken = token.accessToken;
					if (accessToken != null) {
						((dy0) flow.v).v(accessToken);
					}
				}
				SignupFlowState state = flow.x;
				state.getClass();
				state.a = restored.a;
				state.b = restored.b;
				state.c = restored.c;
				state.d = restored.d;
				state.e = restored.e;
				state.f = restored.f;
				state.g = restored.g;
				state.h = restored.h;
				state.i = restored.i;
				state.j = restored.j;
				state.k = restored.k;
				restored.getClass();
				state.getClass();
				state.l = restored.l;
				state.m = restored.m;
				state.o = restored.o;
				state.p = restored.p;
				state.q = restored.q;
				state.r = restored.r;
			}
        }
        i02 storage = consentStatus.f;
		storage.getClass();
		if (bundle != null) {
			String key = i02.f;
			if (bundle.containsKey(key)) {
				storage.e = (PairingState) c51.a(PairingState.class, bundle.getString(key, "{}"));
			}
		}
		Checks.f(activity, "activity");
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
		m40.B = !this.app.consentStatus.d.a();
        this.app.currentActivity = activity;
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		ea consentStatus = this.app.consentStatus;
		bundle.putString("", c51.b(consentStatus.g.x));
		i02 storage = consentStatus.f;
		bundle.putString(i02.f, c51.b(storage.e));
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		this.app.analyticsConfig.onActivityStarted(activity);
		this.app.consentStore.a++;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		this.app.consentStore.a--;
	}
}
