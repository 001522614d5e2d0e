/*
 * Collects an eight-character code in a PinView, submits it through the inherited activationHelper
 * and request cycle, and on success forwards the returned output to the pin-code screen. onCreate
 * picks the screen texts from the CREATE_SECURITY_CODE_MODE extra and wires pin completion to
 * validateId. After handling the launch intent, it shows any error code the helper reports as
 * pending. updateValidateState ties the button and field to both the entered length and the
 * inherited busy flag. onError shows a dialog and then clears the field so the user can retry.
 */
package fr.mivaro.idn.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.DialogCallbacks;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.ErrorDialog;
import fr.mivaro.idn.ui.dialog.SessionExpiredDialog;
import fr.mivaro.idn.ui.dialog.SessionExpiredListener;

import util.helpers.FingerprintSupport;
import util.o8.LostIdDialogTracker;
import util.o8.LostSecurityCodeTracker;
import util.p8.LostSecurityCodePresenter;
import util.p8.LostSecurityCodeView;

@Deprecated
public class LostSecurityCodeActivity extends PinActivity<LostSecurityCodePresenter> implements LostSecurityCodeView {
    private Button validateButton;
    private PinView pinView;
    /**
     * Screen analytics, used for the screen view, the lost-code click and the validate click.
     */
    private LostSecurityCodeTracker tracker = new LostSecurityCodeTracker();

    public LostSecurityCodeActivity() {
        super(R.layout.activity_lost_security_code_content, true);
    }

    /**
     * Clears the entry and recomputes the enabled states; refreshFocus also reopens the keyboard
     * on the field, which onError uses after a failed submission.
     */
    private void resetPin(boolean refreshFocus ) {
        pinView.setText("");
        updateValidateState();
        if (refreshFocus) {
            showKeyboard(pinView);
        }
    }

    /**
     * Passes the server output as activation_code and always requests mode 1000, whatever mode
     * this screen was launched with.
     */
    private void startCreateSecurityCode(String code) {
        final Bundle bundle = new Bundle();
        bundle.putString("activation_code", code);
        bundle.putInt("CREATE_SECURITY_CODE_MODE", 1000);

        Navigator.openPinCodeScreen(this, bundle,true);
    }

    /**
     * Returns the CREATE_SECURITY_CODE_MODE extra, or 1000 when it is absent; for example an
     * intent carrying 3000 yields 3000, and onCreate then switches to the forgotten-code texts.
     */
    private int getCreateSecurityCodeMode() {
        Intent intent = getIntent();
        int resultCreateSecurityCodeMode = 1000;
        if (intent.hasExtra("CREATE_SECURITY_CODE_MODE")) {
            resultCreateSecurityCodeMode = intent.getIntExtra("CREATE_SECURITY_CODE_MODE", 1000);
        }
        return resultCreateSecurityCodeMode;
    }

    @Override
    public void showError(final int errorCode) {
        // Dialogs must be shown on the main thread, so posting here keeps showError usable from
        // callbacks that run off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.showErrorCode(LostSecurityCodeActivity.this, errorCode, null);
            }
        });
    }

    /**
     * Tracks the click, then offers a dialog whose cancel button only records the choice and whose
     * second button records it and opens the account login screen.
     */
    public void lostsCNIClicked(final View view) {
        tracker.trackLostCodeClick();
        final LostIdDialogTracker dialogTracker = new LostIdDialogTracker();
        showDialog(new ErrorDialog(
                LostSecurityCodeActivity.this,
                getString(R.string.activity_lost_security_code_lost_id_title),
                getString(R.string.activity_lost_security_code_lost_id_text),
                0,
                null,
                getString(R.string.cancel_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogTracker.trackCancel();
                    }
                },
                getString(R.string.activity_lost_security_code_access_account),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogTracker.trackAccessAccount();
                        Navigator.openAccountLogin(LostSecurityCodeActivity.this);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackButtonVisible(false);

        tracker.trackScreenView();

        TextView titleTextView = findViewById(R.id.lost_code_descript_title);
        TextView descriptionTextView = findViewById(R.id.lost_code_descript_text);

        // Mode 3000 replaces the title and description; every other value, including the default
        // 1000, only sets the pairing toolbar title and keeps the layout's texts.
        if (getCreateSecurityCodeMode() == 3000) {
            setToolbarTitle(getString(R.string.activity_lost_security_code_forgotten));
            titleTextView.setText("Confirmez votre identité pour modifier votre code");
            descriptionTextView.setText(R.string.activity_lost_security_code_description_2);
        } else {
            setToolbarTitle(getString(R.string.activity_lost_security_code_pairing));
        }

        validateButton = findViewById(R.id.lcsValidateButton);
        pinView = findViewById(R.id.lcsPinView);
        // Length 8 must match the check in updateValidateState; filling the last character submits
        // at once, passing validateButton as the clicked view.
        pinViewHelper.configurePinViewWithListener(pinView, 8, new OnPinCompleteListener() {
            @Override
            public void onPinComplete(EditText editText) {
                validateId(validateButton);
            }
        });

        pinView.requestFocus();
        showKeyboard(pinView);

        updateValidateState();

        // Reading the pending error after handleIntent lets an error tied to the launch intent
        // surface as a dialog; a value of zero or below shows nothing.
        activationHelper.handleIntent(getIntent());

        int errorCode = activationHelper.getPendingErrorCode();

        if (errorCode > 0 ) {
            DialogFactory.showErrorCode(this, errorCode, new DialogCallbacks.DismissCallback() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @Override
    public void updateValidateState() {
        // Validation needs exactly 8 characters and no request in flight; the field itself is
        // disabled while busy, so the code can't change mid-request.
        boolean enabled = (pinView.getText().toString().length() == 8) && !isBusy();

        validateButton.setEnabled(enabled);
        pinView.setEnabled(!isBusy());
    }

    @Override
    protected void onError(int code, String message, String title, String refresLabel, final Exception e) {
        // A 401 shows the session-expired dialog, whose retry restarts fingerprint authentication
        // and whose boolean argument is true when the title is empty; any other code shows a
        // generic dialog with the title, refresLabel and an OK button.
        if (code == 401) {
            SessionExpiredDialog sessionExpiredDialog = new SessionExpiredDialog(this, refresLabel, "".equals(title),
                new SessionExpiredListener() {
                    @Override
                    public void onRetry() {
                        FingerprintSupport.restartAuthentication(LostSecurityCodeActivity.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

            sessionExpiredDialog.show();

        } else {
            DialogFactory.showErrorDialog(this, title, refresLabel, getButtonLabel(R.string.ok_button), null,null,0);
        }
        // Runs after both branches, so every failure empties the field and reopens the keyboard.
        resetPin(true);
    }

    @Override
    protected void onSuccess(int resultCode, final String output) {
        startCreateSecurityCode(output);
    }

    /**
     * Also reached from onPinComplete; reads the current text, hands it to the helper, then starts
     * the inherited request, whose outcome arrives in onSuccess or onError.
     */
    public void validateId(View view) {
        tracker.trackValidateClick();
        String activationCode = pinView.getText().toString();
        activationHelper.submitCode(activationCode);
        performRequest();
    }

    @Override
    protected LostSecurityCodePresenter createPresenter() {
        return new LostSecurityCodePresenter(this);
    }
}
