package util.p8;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

import util.presenter.BasePresenter;
import util.validation.PinValidator;

/**
 * Sets a new security code: the code and its confirmation must keep the PIN rules, then the code is
 * saved with the device's token, as the current line's secret code creation does.
 */
public class NewSecurityCodePresenter extends BasePresenter<NewSecurityCodeView> {
    private String newPin;
    private String confirmation;

    public NewSecurityCodePresenter(NewSecurityCodeView view) {
        super(view);
    }

    public void setPins(String newPin, String confirmation) {
        this.newPin = newPin;
        this.confirmation = confirmation;
    }

    @Override
    public void performRequest() {
        final String pin = newPin;
        final String pinConfirmation = confirmation;
        execute(0, () -> {
            new PinValidator().validate(pin, pinConfirmation);
            AppComponent.getInstance().getAppComponent().viewModelComponent
                    .create(SecretCodeCreationInputViewModel.class).saveSecretCode(pin);
            return pin;
        });
    }

    @Override
    protected void onFailure(int requestCode, Exception error) {
        int message;
        if (error instanceof PinValidator.SuccessiveNumbersException) {
            message = R.string.pin_error_successive_numbers;
        } else if (error instanceof PinValidator.RepeatedDigitsException) {
            message = R.string.pin_error_same_number;
        } else if (error instanceof PinValidator.MismatchException) {
            message = R.string.pin_error_mismatch;
        } else {
            super.onFailure(requestCode, error);
            return;
        }
        view.deliverError(0, error.getClass().getSimpleName(), null, view.getActivity().getString(message), error);
    }
}
