/*
 * Creates a PIN across two pages: an intro page whose continue button reveals the entry page,
 * where the same keypad and code view take the code first and then its confirmation. When the
 * second entry completes, PinValidator checks both codes. A valid pair goes to the presenter and
 * goToNextStep runs behind a progress dialog; any rejection returns to the first entry with a
 * matching error dialog. The presenter's answer arrives in onSuccess, which opens the next page
 * with the codes and mode, or in onError, which clears the presenter's copies and restarts entry.
 * PinCodeController is told of each step change.
 */
package fr.mivaro.idn.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.DialogFactory;
import fr.mivaro.idn.ui.dialog.PinErrorDialog;
import fr.mivaro.idn.ui.views.PageTitle;
import fr.mivaro.idn.ui.views.SecretCodeView;
import fr.mivaro.idn.ui.views.VisualKeyboardView;

import util.analytics.PinCodeController;
import util.presenter.PairingView;
import util.presenter.SecurityCodePresenter;
import util.validation.PinValidator;

public class PinCodeCreationActivity extends MvpActivity<SecurityCodePresenter> implements PairingView {

    @BindView(R.id.page1)
    View page1;
    @BindView(R.id.page2)
    View page2;
    @BindView(R.id.pageTitle)
    PageTitle pageTitle;
    @BindView(R.id.secretCodeView)
    SecretCodeView secretCodeView;
    @BindView(R.id.numpad)
    VisualKeyboardView visualKeyboardView;

    /**
     * 1 while the first code is typed, 2 while it is confirmed; changed only through setStep.
     */
    private int step = 1;
    /**
     * Copy of the first entry, taken from the code view when moving to step 2.
     */
    private String firstPin;
    private androidx.appcompat.app.AlertDialog progressDialog;
    private PinCodeController pinController;
    /**
     * Read from the "generated_pin_code" extra and passed on unchanged to the next page.
     */
    private String generatedPin;

    /**
     * Notifies the controller, updates the title, then clears the shared code view. On the way to
     * step 2 the view's text must be read into firstPin before it is cleared, because the same
     * view holds both entries.
     */
    private void setStep(int step) {
        this.step = step;
        pinController.showStep(step);
        switch (step) {
            case 1:
                pageTitle.setText(R.string.create_pin_page2_step1_title);
                secretCodeView.setText("");
                this.step = 1;
                break;
            case 2:
                pageTitle.setText(R.string.create_pin_page2_step2_title);
                firstPin = secretCodeView.getText();
                secretCodeView.setText("");
                this.step = 2;
                break;
        }
    }

    private void showPinError(PinErrorDialog.ErrorType error) {
        new PinErrorDialog(this, error).show();
    }

    @Override
    protected SecurityCodePresenter createPresenter() {
        return new SecurityCodePresenter(this);
    }

    /**
     * Back asks for confirmation through a cancel dialog instead of leaving directly.
     */
    @Override
    public void onBackPressed() {
        DialogFactory.showCancelDialog(this);
    }

    /**
     * Switches from the intro page to the entry page; step is already 1 from its initializer.
     */
    @OnClick(R.id.continueButton)
    public void onClickContinueButton() {
        pinController.onContinueClicked();
        page1.setVisibility(View.GONE);
        page2.setVisibility(View.VISIBLE);
        pinController.showStep(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin_code);
        // Binding must come after setContentView, since it looks the views up by id in the
        // inflated layout.
        ButterKnife.bind(this);
        progressDialog = DialogFactory.createProgressDialog(this);

        // The launching intent must carry extras, because they are used without a null check.
        Bundle extras = getIntent().getExtras();
        presenter.loadExtras(extras);
        presenter.loadPairingExtras(extras);
        generatedPin = extras.getString("generated_pin_code");

        pinController = new PinCodeController();
        pinController.start();

        visualKeyboardView.addListener(new SecretCodeKeyListener(secretCodeView) {
            // Runs once the keypad has filled the code view.
            @Override
            protected void onCodeComplete(String pin) {
                if (step == 1) {
                    setStep(2);
                } else {
                    String secondPin = secretCodeView.getText();
                    // Each PinValidator rejection sends the user back to the first entry and names
                    // the reason in a dialog; only a pair that passes every check reaches the
                    // presenter.
                    try {
                        new PinValidator().validate(firstPin, secondPin);
                        presenter.setFirstPin(firstPin);
                        presenter.setSecondPin(secondPin);
                        progressDialog.show();
                        goToNextStep();
                    } catch (PinValidator.SuccessiveNumbersException e) {
                        setStep(1);
                        showPinError(PinErrorDialog.ErrorType.PinCodeIs4SuccessiveNumbers);
                    } catch (PinValidator.RepeatedDigitsException e) {
                        setStep(1);
                        showPinError(PinErrorDialog.ErrorType.PinCodeIs4TimesTheSameNumber);
                    } catch (PinValidator.MismatchException e) {
                        setStep(1);
                        showPinError(PinErrorDialog.ErrorType.PinConfirmationDoesNotMatch);
                    }
                }
            }
        });
    }

    @Override
    protected void onError(int requestCode, String errorType, String errorCode, String userInfo, Exception e) {
        // Dismisses the progress dialog shown before goToNextStep and shows the error: requestCode
        // 0 uses the returned text, titled by errorCode when present. It then drops both presenter
        // copies and restarts at step 1.
        progressDialog.dismiss();
        if (requestCode == 0) {
            if (errorCode == null) {
                DialogFactory.showErrorMessage(this, userInfo);
            } else {
                DialogFactory.showErrorWithTitle(this, errorCode, userInfo, null);
            }
        } else {
            DialogFactory.showErrorCode(requestCode, this);
        }
        presenter.setFirstPin(null);
        presenter.setSecondPin(null);
        setStep(1);
    }

    @Override
    protected void onSuccess(int requestCode, String msg) {
        progressDialog.dismiss();
        Bundle nextPageBundle = new Bundle();
        nextPageBundle.putInt("CREATE_SECURITY_CODE_MODE", presenter.getSecurityCodeMode());
        nextPageBundle.putString("generated_pin_code", generatedPin);
        // firstPin is the code that passed validation in onCodeComplete.
        nextPageBundle.putString("pin_code", firstPin);
        nextPageBundle.putString("activation_code", presenter.getActivationCode());
        Navigator.openNextPage(this, nextPageBundle, true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClose() {

    }

}
