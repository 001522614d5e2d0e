/*
 * Lets the user enter a new four-digit pin twice, sends it through the inherited activationHelper,
 * and after success shows a confirmation dialog that routes onward. Filling the confirm field
 * triggers createNewPin, which rejects mismatched or wrong-length entries locally before any
 * request. onCreate hands the launch extras to the helper, and onSuccess and onError are the
 * callbacks of performRequest. After the dialog, openReturnActivity goes to the auth screen when
 * asked and otherwise to home.
 */
package fr.mivaro.idn.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.chaos.view.PinView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.ErrorDialog;

import util.p8.NewSecurityCodePresenter;
import util.p8.NewSecurityCodeView;

public class NewSecurityCodeActivity extends PinActivity<NewSecurityCodePresenter> implements NewSecurityCodeView {
    private Button validateButton;
    private PinView newPinView;
    private PinView confirmPinView;

    public NewSecurityCodeActivity() {
        super(R.layout.activity_new_security_code_content, true);
    }

    /**
     * The auth screen opens only when return_activity is exactly AUTH_ACTIVITY; a missing extra or
     * any other value falls through to home.
     */
    private void openReturnActivity() {
        final Intent intent = getIntent();
        if (intent.hasExtra("return_activity")) {
            String returnActivity = intent.getStringExtra("return_activity");
            Bundle bundle = new Bundle();
            bundle.putInt("activity_result", 1000);
            if ("AUTH_ACTIVITY".equals(returnActivity)) {
                Navigator.openAuthActivity(this);
                return;
            }
        }
        Navigator.openHome(this, true);
    }

    /**
     * Returns when DialogFactory reports the activity invalid, so in that case no navigation
     * follows either; the dialog's single button routes onward and then finishes this screen.
     */
    private void showPinChangedDialog() {
        String message = getString(R.string.change_pin_success_text);
        if (!DialogFactory.isActivityValid(this)) {
            return;
        }

        showDialog(new ErrorDialog(this, "", message, 0, null,
                "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openReturnActivity();
                        finish();
                    }
                },
                null, null));
    }

    /**
     * Clears both entries and moves focus back to the first, so the user re-enters both values;
     * the keyboard reopens only when refreshFocus is set.
     */
    private void resetPinFields(boolean refreshFocus) {
        newPinView.setText("");
        confirmPinView.setText("");
        newPinView.requestFocus();

        if (refreshFocus) {
            showKeyboard(newPinView);
        }

        updateValidateState();
    }

    public void createNewPin(View view) {
        final String newPin = newPinView.getText().toString();
        final String newPinConfirmation = confirmPinView.getText().toString();

        // For example, 1234 against 1243 differ, and 123 against 123 is too short, so both show
        // the same-pin message and clear the fields; only matching four-character strings reach
        // the helper.
        if ((newPin == null) || !newPin.equals(newPinConfirmation) || (newPin.length() != 4)) {
            DialogFactory.showErrorMessage(this, getString(R.string.change_pin_err_enter_same_new_pincode_twice));
            resetPinFields(true);
            return;
        }

        // performRequest then reports the result through onSuccess or onError.
        activationHelper.changePin(newPin, newPinConfirmation);
        performRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackButtonVisible(false);

        setTitleResource(R.string.activity_new_security_code_title);
        newPinView = findViewById(R.id.change_pin_edit_new);
        confirmPinView = findViewById(R.id.change_pin_edit_confirm);
        validateButton = findViewById(R.id.change_pin_btn_validate);

        // Both fields use length 4, matching createNewPin and updateValidateState; only the
        // confirm field has a completion listener, so typing the last confirm digit submits.
        pinViewHelper.configurePinView(newPinView, 4);
        pinViewHelper.configurePinViewWithListener(confirmPinView, 4, new OnPinCompleteListener() {
            @Override
            public void onPinComplete(EditText editText) {
                createNewPin(validateButton);
            }
        });

        showKeyboard(newPinView);

        updateValidateState();

        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        activationHelper.handleExtras(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void updateValidateState() {
        // The button needs both fields full and no request running; the fields lock while busy.
        boolean enabled = (newPinView.length() == 4) && (confirmPinView.length() == 4);
        validateButton.setEnabled(enabled && !isBusy());
        newPinView.setEnabled(!isBusy());
        confirmPinView.setEnabled(!isBusy());
    }

    @Override
    protected void onError(int code, String message, String title, String refresLabel, final Exception e) {
        // Code 0 is a message-only failure: with no title, refresLabel is shown as an error
        // message, otherwise as a titled message. Non-zero codes go through the code-based dialog,
        // and both fields are cleared afterwards either way.
        if (code == 0) {
            if (title == null) {
                DialogFactory.showErrorMessage(this, refresLabel);
            } else {
                DialogFactory.showMessage(this, title, refresLabel, null);
            }
        } else {
            DialogFactory.showErrorCode(code, this);
        }
        resetPinFields(true);
    }

    @Override
    protected void onSuccess(int resultCode, final String output) {
        showPinChangedDialog();
    }

    @Override
    protected NewSecurityCodePresenter createPresenter() {
        return new NewSecurityCodePresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
