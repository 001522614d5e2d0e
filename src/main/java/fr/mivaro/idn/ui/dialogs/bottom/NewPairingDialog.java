package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.App;
import fr.mivaro.idn.ui.pages.repairing.smsotp.SmsOtpActivity;

import unnamed.BaseDialog;
import unnamed.DialogTracker;
import unnamed.NavigationUtils;
import unnamed.PairingMode;

/**
 * Non cancelable dialog that offers to pair this device again or to quit the app.
 */
public class NewPairingDialog extends BaseDialog {

    public Activity activity;
    public DialogTracker analyticsTracker = new DialogTracker(4);

    public NewPairingDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        setContentView(2131558544);
        ButterKnife.bind(this, getWindow().getDecorView());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        String userId;
        // With no paired user, the id comes from the stored account profile, so that profile must
        // be loaded before this dialog is built.
        if (((App) activity.getApplication()).appCore.pairingState.pairedUser == null) {
            userId = ((App) activity.getApplication()).appCore.dataStore.accountData.userProfile.userId;
        } else {
            userId = ((App) activity.getApplication()).appCore.pairingState.pairedUser.id;
        }
        analyticsTracker.trackPage(userId);
    }

    @OnClick
    public void onActivateClick() {
        analyticsTracker.trackNavigationClick("reappairage_activer", "Reappairage");
        ((App) activity.getApplication()).appCore.pairingState.pairingMode = PairingMode.REPAIRING;
        ((App) activity.getApplication()).appCore.settings.setPaired(false);
        NavigationUtils.startActivity(activity, SmsOtpActivity.class, null, true);
    }

    @OnClick
    public void onCancelClick() {
        analyticsTracker.trackExitClick("reappairage_annuler", "Reappairage");
        // Finishing the task as well as the activities means quitting here closes the whole app,
        // not just this screen.
        activity.finishAffinity();
        activity.finishAndRemoveTask();
    }
}
