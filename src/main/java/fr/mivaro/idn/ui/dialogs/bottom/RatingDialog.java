/*
 * Asks the user to rate the app and offers three answers. Each answer logs its click, stamps the
 * last-asked date on the rating manager reached through the listener, and closes the dialog. The
 * refusal and rate answers also store the choice under one preferences key, and rate then opens
 * the store page.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import unnamed.BaseDialog;
import unnamed.NavigationUtils;
import unnamed.RatingAnalyticsTracker;
import unnamed.RatingController;

public class RatingDialog extends BaseDialog {

    /**
     * A marker type: the handlers cast it to RatingController, so any other implementation makes
     * them throw ClassCastException.
     */
    public interface RatingListener {

    }

    public Activity activity;
    public RatingListener listener;
    public RatingAnalyticsTracker analyticsTracker = new RatingAnalyticsTracker(1);

    public RatingDialog(Activity activity, RatingListener listener) {
        super(activity);

        this.activity = activity;
        this.listener = listener;

        setContentView(2131558547);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Back presses and outside taps do not close it, so closing normally goes through a
        // handler that records the date.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        analyticsTracker.trackRatingPopup();
    }

    @OnClick
    public void onClickDontAskAgain() {
        analyticsTracker.trackActionClick("ne_plus_me_rappeler", "notation");
        RatingController controller = (RatingController) this.listener;
        // Stores the answer dont_ask_again; apply() writes it to disk asynchronously.
        controller.ratingManager.editor.putString("RATING_DIALOG_USER_ANSWER", "dont_ask_again").apply();
        controller.ratingManager.setLastAskedDate(new Date());
        dismiss();
    }

    @OnClick
    public void onClickLater() {
        // Later stores no answer, only the date, so any earlier answer under the key is left
        // unchanged.
        analyticsTracker.trackNavigationClick("noter_plus_tard", "notation");
        ((RatingController) this.listener).ratingManager.setLastAskedDate(new Date());
        dismiss();
    }

    @OnClick
    public void onClickRate() {
        analyticsTracker.trackExitClick("noter", "notation");
        RatingController controller = (RatingController) this.listener;
        controller.ratingManager.editor.putString("RATING_DIALOG_USER_ANSWER", "rate").apply();
        controller.ratingManager.setLastAskedDate(new Date());
        // The dialog is closed before the store page opens, leaving the hosting activity
        // underneath.
        dismiss();
        NavigationUtils.openStorePage(this.activity);
    }
}
