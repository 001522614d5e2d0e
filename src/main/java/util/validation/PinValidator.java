package util.validation;

import fr.mivaro.idn.core.errors.SecretCodeIs4SuccessiveNumbersError;
import fr.mivaro.idn.core.errors.SecretCodeIs4TimesTheSameNumberError;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

/**
 * Checks a new security code and its confirmation: the code must keep the PIN rules (the current
 * line's secret code check) and both entries must be the same.
 */
public class PinValidator {

    public static class SuccessiveNumbersException extends Exception {
    }

    public static class RepeatedDigitsException extends Exception {
    }

    public static class MismatchException extends Exception {
    }

    public void validate(String firstPin, String secondPin) throws SuccessiveNumbersException, RepeatedDigitsException, MismatchException {
        try {
            AppComponent.getInstance().getAppComponent().viewModelComponent
                    .create(SecretCodeCreationInputViewModel.class).checkSecretCode(firstPin);
        } catch (SecretCodeIs4SuccessiveNumbersError e) {
            throw new SuccessiveNumbersException();
        } catch (SecretCodeIs4TimesTheSameNumberError e) {
            throw new RepeatedDigitsException();
        }
        if (!firstPin.equals(secondPin)) {
            throw new MismatchException();
        }
    }
}
