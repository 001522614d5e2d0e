package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;

public final class NewPairingDialog extends BaseBottomDialog {
    public final Activity hostActivity;
    public final AnalyticsHelper analytics = new AnalyticsHelper();

    public NewPairingDialog(Activity hostActivity) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        View view = getLayoutInflater().inflate(2131558550, null, false);
        // missingId is updated before each lookup, so the exception names the first required
        // button that is absent.
        int missingId = R.id.buttonContinue;
        Button continueButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonContinue);
        if (continueButton != null) {
            missingId = R.id.buttonNoContinue;
            Button noContinueButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonNoContinue);
            if (noContinueButton != null) {
                BottomDialogTemplate bottomDialogTemplate = (BottomDialogTemplate) view;
                setContentView(bottomDialogTemplate);
                // Neither back nor an outside touch closes the dialog, so one of the two buttons
                // must end it.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                AnalyticsTracker.trackView("popin_reappairage", "Reappairage");
                continueButton.setOnClickListener(new ClickHandler3(8, this));
                noContinueButton.setOnClickListener(new ContactClickListener(5, this));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
