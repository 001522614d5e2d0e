/*
 * Bottom dialog confirming a first pairing. Its title is built from a string resource formatted
 * with the given identity, and the screen is logged at construction. The continue button logs a
 * continue event and then dismisses the dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom.firstpairingcongrats;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;
import unnamed.PairingTracker;

public class FirstPairingCongratsDialog extends BaseBottomDialog {

    @BindView(fr.mivaro.idn.R.id.title)
    public TextView titleView;

    public final PairingTracker tracker = new PairingTracker(3);

    public FirstPairingCongratsDialog(Activity activity, String identity) {
        super(activity);
        setContentView(2131558530);
        ButterKnife.bind(this, getWindow().getDecorView());


        // Must run after bind, which is what assigns titleView.
        titleView.setText(activity.getString(2131820723, identity));
        tracker.trackScreen("popin_finalisation", "Activation", "code_secret");
    }

    @OnClick
    public void onContinueButtonClicked() {
        tracker.trackContinue();
        dismiss();
    }
}
