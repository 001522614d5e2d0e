/*
 * Shows a non-cancellable bottom dialog offering re-pairing, built from a layout whose root must
 * be a BottomDialogTemplate holding both buttons. Continue sets the pairing store step to
 * REPAIRING and launches PairingActivity. The other button finishes every activity of the task and
 * removes the task. Constructing the dialog and each button click report analytics events.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.pages.pairing.PairingActivity;

public final class NewPairingDialog extends BaseBottomDialog {
    public final Activity hostActivity;
    public final AnalyticsHelper analytics = new AnalyticsHelper();

    public NewPairingDialog(Activity hostActivity) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        View view = getLayoutInflater().inflate(R.layout.pairing_new_pairing_dialog, null, false);
        // missingId tracks the lookup in progress, so the exception below names whichever button
        // is missing first.
        int missingId = R.id.buttonContinue;
        Button continueButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonContinue);
        if (continueButton != null) {
            missingId = R.id.buttonNoContinue;
            Button noContinueButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonNoContinue);
            if (noContinueButton != null) {
                BottomDialogTemplate bottomDialogTemplate = (BottomDialogTemplate) view;
                setContentView(bottomDialogTemplate);
                // Back presses and outside touches cannot dismiss the dialog, leaving the two
                // buttons as the only way out.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                AnalyticsTracker.trackView("popin_reappairage", "Reappairage");
                continueButton.setOnClickListener(v -> {
                    AnalyticsTracker.trackGestureNavigation("reappairage_activer", "Reappairage");
                    // The step is set in the repository from the application component before the
                    // activity is launched.
                    ApplicationComponent.from(hostActivity).get(PairingRepository.class).pairingStore.pairingStep = PairingStep.REPAIRING;
                    NavigationHelper.launchActivity(hostActivity, PairingActivity.class, null, true);
                });
                noContinueButton.setOnClickListener(v -> {
                    AnalyticsTracker.trackGestureExit("reappairage_annuler", "Reappairage");
                    // Quitting closes the whole app, not just this screen.
                    hostActivity.finishAffinity();
                    hostActivity.finishAndRemoveTask();
                });
                return;
            }
        }
        // Reached only when a button lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
