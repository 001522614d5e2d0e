package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.splash.SplashActivity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Follows an entrypoint's request on the given activity: while it runs (code 0) onCancel is told,
 * a session that expired goes to retryAction, and every other outcome to onEvent, whose default
 * (BitUtil.handleError) goes on with the sign-up or shows the error.
 */
public class ActivityErrorCallback implements Observer<ErrorEvent> {
    /** The code of a request still running. */
    public static final int RUNNING = 0;
    public static final int SESSION_EXPIRED = 12;

    public final Activity activity;
    public final BaseViewModel viewModel;

    public ActivityErrorCallback(Activity activity, BaseViewModel baseViewModel) {
        this.activity = activity;
        this.viewModel = baseViewModel;
    }

    @Override
    public void onChanged(ErrorEvent event) {
        if (event == null) {
            return;
        }
        if (event.code == RUNNING && event.error == null) {
            onCancel(event);
        } else if (event.code == SESSION_EXPIRED) {
            retryAction(event);
        } else {
            onEvent(event);
        }
    }

    /**
     * The session expired: analytics are tagged with the user tag id (an empty string when the
     * form or id is absent), then the app starts over from the splash, which loads the session.
     */
    public void retryAction(ErrorEvent event) {
        String userTagId = "";
        RegistrationForm registrationForm = viewModel.accountRepository.registrationForm;
        if (!(registrationForm == null || registrationForm.userTagId == null)) {
            userTagId = registrationForm.userTagId;
        }
        AnalyticsTracker.setIdentifiedVisitor(userTagId);
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void onEvent(ErrorEvent event) {
        BitUtil.handleError(this, event);
    }

    /**
     * The request is running. Does nothing by default; subclasses may override it.
     */
    public void onCancel(ErrorEvent event) {
    }
}
