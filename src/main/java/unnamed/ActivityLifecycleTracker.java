/*
 * Activity lifecycle callbacks that write two JSON strings into each saved instance state and read
 * them back in onActivityCreated whenever a bundle is present. Saving first copies the live token
 * from AuthRepository into the shared SignupFlowState. Restoring pushes that token back into
 * AuthRepository and the API client before copying the other fields. onActivityStarted and
 * onActivityStopped move one counter up and down, and onActivityResumed records the activity and
 * refreshes the push flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import fr.mivaro.idn.App;

/**
 * Follows the app's activities: keeps the one in front, counts the started ones, keeps every
 * window out of screenshots, and keeps the sign-up and pairing states in each activity's saved
 * instance state, so that they survive the activity (or the process) being recreated.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	public final App app;

	public ActivityLifecycleTracker(App app) {
		this.app = app;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		// A null bundle means a fresh creation with nothing saved, so only the window flag below
		// applies.
		if (bundle != null) {
			ApplicationComponent component = ApplicationComponent.from(this.app);
			if (bundle.containsKey("")) {
				SignupFlowState restored = (SignupFlowState) JsonConverter.fromJson(SignupFlowState.class, bundle.getString(""));
				AuthToken token = restored.tokenResponse;
				// A restored token goes back into AuthRepository because
				// onActivitySaveInstanceState reads it from there, so the next save writes the
				// same token again.
				if (token != null) {
					component.get(AuthRepository.class).authStore.authToken = token;
					String accessToken = token.accessToken;
					// Without an access token the API client's bearer token is left as it was.
					if (accessToken != null) {
						component.get(IdentityApi2.class).setBearerToken(accessToken);
					}
				}
				// Copied field by field: the view models hold this instance.
				SignupFlowState state = component.get(SignupFlowState.class);
				state.sessionId = restored.sessionId;
				state.refreshToken = restored.refreshToken;
				state.department = restored.department;
				state.phoneNumber = restored.phoneNumber;
				state.pairingSettings = restored.pairingSettings;
				state.signupInput = restored.signupInput;
				state.termsAccepted = restored.termsAccepted;
				state.proofData = restored.proofData;
				state.addressList = restored.addressList;
				state.postalCode = restored.postalCode;
				state.cityName = restored.cityName;
				state.countryCode = restored.countryCode;
				state.userProfile = restored.userProfile;
				state.pairingState = restored.pairingState;
				state.tokenResponse = restored.tokenResponse;
				state.identityData = restored.identityData;
				state.pvidData = restored.pvidData;
				state.nationalityLabel = restored.nationalityLabel;
				state.firstNames = restored.firstNames;
				state.birthCountry = restored.birthCountry;
				state.birthCity = restored.birthCity;
				state.birthPlace = restored.birthPlace;
				state.pvidIdentity = restored.pvidIdentity;
				state.postmanMeeting = restored.postmanMeeting;
				state.scannedDocument = restored.scannedDocument;
			}
			String key = ActivationManager.TAG;
			// The whole store is replaced rather than copied field by field; the "{}" default
			// applies only when the saved value is null, giving an empty JSON object.
			if (bundle.containsKey(key)) {
				component.get(ActivationManager.class).store = (PairingState) JsonConverter.fromJson(PairingState.class, bundle.getString(key, "{}"));
			}
		}
		// Keeps the window out of screenshots and recents previews.
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		// Recomputed on every resume: the flag is true exactly when canRequestActivation returns
		// false.
		PushSettings.pushNotification = !ApplicationComponent.from(this.app).get(NotificationHelper.class).canRequestActivation();
		// Only resume sets this; pause and destroy leave it pointing at the last resumed activity.
		this.app.currentActivity = activity;
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		ApplicationComponent component = ApplicationComponent.from(this.app);
		// The token lives in the AuthRepository; the saved sign-up state carries it.
		SignupFlowState state = component.get(SignupFlowState.class);
		// Must run before toJson so that the saved JSON holds the token that is current at save
		// time.
		state.tokenResponse = component.get(AuthRepository.class).authStore.authToken;
		bundle.putString("", JsonConverter.toJson(state));
		bundle.putString(ActivationManager.TAG, JsonConverter.toJson(component.get(ActivationManager.class).store));
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		this.app.analyticsConfig.onActivityStarted(activity);
		// Balanced by the decrement in onActivityStopped, so the count returns to zero once every
		// started activity has stopped.
		this.app.consentStore.startedActivities++;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		this.app.consentStore.startedActivities--;
	}
}
