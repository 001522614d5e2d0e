/*
 * Asks the user to turn on notifications during pairing. The continue button opens a dialog, and
 * confirming it shows the loading dialog and calls presenter.confirmActivation. onCreate feeds the
 * presenter the launch extras plus the pin_code and generated_pin_code strings, and creates
 * loadingDialog, which both result callbacks dismiss. On success the presenter's pairing step
 * picks the next screen: congratulations for the first pairing, home otherwise.
 */
package fr.mivaro.idn.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.CustomDialogV2;
import fr.mivaro.idn.ui.dialog.DialogFactory;

import unnamed.PairingStep;

import util.o8.NotificationsActivationTracker;
import util.o8.NotificationsDialogTracker;
import util.p8.NotificationsPresenter;
import util.p8.NotificationsView;

public class NotificationsActivationActivity extends MvpActivity<NotificationsPresenter> implements NotificationsView {
    /**
     * Created once in onCreate and reused: the positive dialog button shows it and both request
     * callbacks dismiss it, so those paths assume onCreate has run.
     */
    private androidx.appcompat.app.AlertDialog loadingDialog;
    private NotificationsActivationTracker activationTracker;
    private NotificationsDialogTracker dialogTracker;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour; the activity isn't finished here, and the leave
        // dialog handles what follows.
        DialogFactory.showLeaveDialog(this);
    }

    @OnClick(R.id.continueButton)
    public void onClickContinueButton() {
        activationTracker.trackContinueClick();
        showNotificationsDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications_activation);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        presenter.handleExtras(extras);

        activationTracker = new NotificationsActivationTracker();
        activationTracker.trackScreenView();
        dialogTracker = new NotificationsDialogTracker();

        String pinCode = getIntent().getStringExtra("pin_code");
        presenter.setPinCode(pinCode);

        String generatedPinCode = getIntent().getStringExtra("generated_pin_code");
        presenter.setGeneratedPinCode(generatedPinCode);

        loadingDialog = DialogFactory.showLoading(this);
    }

    @Override
    protected void onError(int code, String message, String title, String refresLabel, Exception e) {
        loadingDialog.dismiss();
        // The numeric code is appended to refresLabel as text in the details dialog.
        DialogFactory.showErrorDetails(this, title, refresLabel + "" + code + "");
    }

    @Override
    protected void onSuccess(int resultCode, String output) {
        loadingDialog.dismiss();
        if (presenter.getPairingStep() == PairingStep.FIRST_PAIRING) {
            Navigator.openCongratulations(this);
        }
        else {
            Navigator.openHome(this, true);
        }
    }

    @Override
    protected NotificationsPresenter createPresenter() {
        return new NotificationsPresenter(this);
    }

    public void showNotificationsDialog() {
        // Cancelling only records the choice and leaves the user on this screen; confirming
        // records it and starts activation, whose outcome arrives in onSuccess or onError.
        dialogTracker.trackDialogShown();
        CustomDialogV2 dialog = new CustomDialogV2(this);
        dialog.setIconResource(R.drawable.ic_message);
        dialog.setTitle(R.string.notifications_activation_dialog_title);
        dialog.setMessageResource(R.string.notifications_activation_dialog_message);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, R.string.notifications_activation_dialog_button_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogTracker.trackDialogCancel();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, R.string.notifications_activation_dialog_button_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadingDialog.show();
                dialogTracker.trackDialogConfirm();
                presenter.confirmActivation();
            }
        });
        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
