/*
 * Bottom dialog shown after a successful authentication. It logs its screen at construction and
 * hooks an animation listener to the bound animation view. Its button logs a click and closes the
 * app's task along with the dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyaccepted;

import android.app.Activity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import fr.mivaro.idn.R;

import unnamed.AnalyticsTracker;
import unnamed.BaseBottomDialog;
import unnamed.SuccessAnimationListener;

public class AuthSuccessfullyAcceptedDialog extends BaseBottomDialog {

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;

    public final AnalyticsTracker tracker = new AnalyticsTracker(1);
    /**
     * Kept because onButtonClicked must finish this activity as well as the dialog.
     */
    public Activity activity;

    public AuthSuccessfullyAcceptedDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(2131558518);
        ButterKnife.bind(this, getWindow().getDecorView());
        tracker.trackScreen();

        // Registers a listener on the animation view; needs the bound view, hence after bind.
        lottieAnimationView.addAnimatorListener(new SuccessAnimationListener(this));
    }

    @OnClick
    public void onButtonClicked() {
        tracker.trackClick("Retour_service");
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity; finishAndRemoveTask also drops the task from the recent-tasks list.
        activity.finishAffinity();
        activity.finishAndRemoveTask();
        dismiss();
    }
}
