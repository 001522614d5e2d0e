/*
 * Asks the user whether to re-pair this device, with two outcomes. Activating switches the stored
 * pairing state to re-pairing and opens the pairing screen, while cancelling closes the whole app
 * task. Both paths log a click through the tracker that recorded the page when the dialog was
 * built. Repositories are reached through the activity's application component.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.pages.pairing.PairingActivity;

import unnamed.AccountRepository;
import unnamed.ActivationRepository;
import unnamed.ApplicationComponent;
import unnamed.BaseDialog;
import unnamed.DialogTracker;
import unnamed.NavigationHelper;
import unnamed.PairingRepository;
import unnamed.PairingStep;

public class NewPairingDialog extends BaseDialog {

    public Activity activity;
    public DialogTracker analyticsTracker = new DialogTracker(4);

    public NewPairingDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        setContentView(2131558544);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Not cancellable, so the user has to pick one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The user is the account this device was paired with.
        String userId = ApplicationComponent.from(activity).get(AccountRepository.class).registrationForm.seresId;
        // The page view is tagged with seresId, read from the account registration form.
        analyticsTracker.trackPage(userId);
    }

    @OnClick
    public void onActivateClick() {
        analyticsTracker.trackNavigationClick("reappairage_activer", "Reappairage");
        ApplicationComponent component = ApplicationComponent.from(activity);
        // Both values are set before the launch call, so they are already in place when the next
        // screen starts. apply() updates memory at once and writes to disk in the background.
        component.get(PairingRepository.class).pairingStore.pairingStep = PairingStep.REPAIRING;
        // The device is no longer paired until the SMS code pairs it again.
        component.get(ActivationRepository.class).activationStore.preferences.sharedPreferences.edit()
                .putBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", false).apply();
        // The pairing activity starts on the SMS code steps in a re-pairing.
        NavigationHelper.launchActivity(activity, PairingActivity.class, null, true);
    }

    @OnClick
    public void onCancelClick() {
        analyticsTracker.trackExitClick("reappairage_annuler", "Reappairage");
        // finishAffinity closes this activity and those below it with the same affinity.
        // finishAndRemoveTask then also drops the task from the recent tasks list.
        activity.finishAffinity();
        activity.finishAndRemoveTask();
    }
}
