/*
 * PIN entry screen. When the PinView is full, the PIN goes to the presenter while a progress
 * dialog is shown. The presenter answers through onRequestSuccess, which opens pairing with the
 * activation code and the generated PIN. Otherwise it answers through onRequestError, which picks
 * a dialog from its first argument and clears the PIN, or through onTooManyAttempts. Dismissing
 * the error dialog brings the keyboard back through onDismiss. The dialogs and tracker are created
 * in onCreate and must exist before any submission or click.
 */
package fr.mivaro.idn.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.BaseTooManyAttemptsDialog;
import fr.mivaro.idn.ui.dialog.CustomDialogV2;
import fr.mivaro.idn.ui.dialog.DialogActionListener;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.LockDialog;
import fr.mivaro.idn.ui.dialog.LostIdCardDialog;
import fr.mivaro.idn.ui.dialog.TooManyAttemptsDialog;
import fr.mivaro.idn.ui.dialog.UnauthorizedDialog;

import unnamed.KeyboardUtils;

import util.events.VerificationTracker;
import util.helpers.FingerprintSupport;
import util.presenter.PinVerificationPresenter;
import util.presenter.PinVerificationView;

public class VerifyIdCardActivity2 extends PresenterActivity<PinVerificationPresenter> implements PinVerificationView, DialogInterface.OnDismissListener {
    private androidx.appcompat.app.AlertDialog progressDialog;
    @BindView(R.id.pinView)
    PinView pinView;
    private LockDialog lockDialog;
    private LostIdCardDialog lostCardDialog;
    private VerificationTracker tracker;

    private void openPairingScreen(String activationCode) {
        Bundle bundle = new Bundle();
        bundle.putString("activation_code", activationCode);
        bundle.putBoolean("new_pairing", true);
        // Null when the presenter has no pairing data.
        bundle.putString("generated_pin_code", getGeneratedPin());
        Navigator.openPairing(this, bundle);
    }

    private void showErrorDialog(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomDialogV2 dialog = new CustomDialogV2(VerifyIdCardActivity2.this);
                dialog.setIcon(R.drawable.ic_exclamation_mark);
                dialog.setTitle(R.string.error);
                dialog.setMessage(message);
                // Dismissing it brings the keyboard back through onDismiss.
                dialog.setDefaultButton(DialogInterface.BUTTON_POSITIVE, R.string.retry);
                dialog.setOnDismissListener(VerifyIdCardActivity2.this);
                dialog.show();
            }
        });
    }

    private void showTooManyAttemptsDialog(int nbTriesLeft) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseTooManyAttemptsDialog dialog = new TooManyAttemptsDialog(VerifyIdCardActivity2.this);
                dialog.setTriesLeft(nbTriesLeft);
                dialog.show();
            }
        });
    }

    private String getGeneratedPin() {
        return this.presenter.getPairingData() != null ? this.presenter.getPairingData().getPin() : null;
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(this, this.pinView);
    }

    @Override
    protected PinVerificationPresenter createPresenter() {
        return new PinVerificationPresenter(this);
    }

    /**
     * The progress dialog is shown before verification starts. Each presenter outcome handled here
     * dismisses it first.
     */
    protected void submitPin(String pin) {
        this.progressDialog.show();
        processPin(pin);
    }

    public void processPin(String pin) {
        // The PIN must be set on the presenter before verifyPin reads it.
        this.presenter.setPin(pin);
        this.presenter.verifyPin();
    }

    @Override
    public void onTooManyAttempts(int remaining) {
        this.progressDialog.dismiss();
        showTooManyAttemptsDialog(remaining);
    }

    @OnClick(R.id.lostIdCardButton)
    public void onClickLostIdCardButton() {
        this.tracker.trackLostIdCard();
        this.lostCardDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        customContentView = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_id_card2);
        ButterKnife.bind(this);
        this.tracker = new VerificationTracker();
        this.tracker.trackScreenView();
        this.lockDialog = new LockDialog(this, this.pinView);
        this.progressDialog = DialogFactory.createProgressDialog(this);
        this.lostCardDialog = new LostIdCardDialog(this, this.pinView);
        // The keyboard is opened 200 ms after creation, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(VerifyIdCardActivity2.this, VerifyIdCardActivity2.this.pinView);
            }
        }, 200);
        this.pinView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submits only when the length equals the view's item count. For example, with 6
                // items the sixth digit triggers the submission. Clearing the text to empty after
                // an error gives length 0, so it does not resubmit.
                if (s.length() == VerifyIdCardActivity2.this.pinView.getItemCount()) {
                    VerifyIdCardActivity2.this.submitPin(VerifyIdCardActivity2.this.pinView.getText().toString());
                }
            }
        });
        // If the presenter reports any tries left on entry, the attempts dialog appears at once.
        int nbTriesLeft = this.presenter.getTriesLeft();
        if (nbTriesLeft > 0) {
            showTooManyAttemptsDialog(nbTriesLeft);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Waits 100 ms after a dialog closes before refocusing the PinView with the keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VerifyIdCardActivity2.this.showKeyboard();
            }
        }, 100);
    }

    @Override
    public void updateUi() {
        this.pinView.setEnabled(!isLoading());
    }

    @Override
    protected void onRequestError(int nbTriesLeft, String method, String errorCode, String errorMessage, Exception exception) {
        this.progressDialog.dismiss();
        // The first argument is compared against fixed values. At 401, the unauthorized dialog is
        // shown, flagged when the error code equals "KO CGU", and its confirm button opens the
        // Play Store. At 1, the lock dialog is shown. Any other value shows the retry error
        // dialog.
        if (nbTriesLeft == 401) {
            new UnauthorizedDialog(this, errorMessage, "KO CGU".equals(errorCode), new DialogActionListener() {
                @Override
                public void onConfirm() {
                    FingerprintSupport.openPlayStore(VerifyIdCardActivity2.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if (nbTriesLeft == 1) {
            this.lockDialog.show();
        } else {
            showErrorDialog(errorMessage);
        }
        // Clears the PIN so it can be typed again, then re-applies the enabled state from
        // isLoading.
        this.pinView.setText("");
        updateUi();
    }

    @Override
    protected void onRequestSuccess(int nbTriesLeft, String activationCode) {
        this.progressDialog.dismiss();
        openPairingScreen(activationCode);
    }
}
