package fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input;

import fr.mivaro.idn.core.errors.SecretCodeIs4SuccessiveNumbersError;
import fr.mivaro.idn.core.errors.SecretCodeIs4TimesTheSameNumberError;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.BaseTokenService;
import unnamed.DefaultPinRules;
import unnamed.LiveValue;
import unnamed.LoadingState;
import unnamed.PinRule;
import unnamed.SeriesPinRule;
import unnamed.UniformPinRule;

/**
 * The secret code creation: checks a new code against the PIN rules, then saves the confirmed code
 * with the device's token.
 */
public class SecretCodeCreationInputViewModel extends BaseViewModel {
    public final LiveValue<LoadingState> saveState = new LiveValue<>();

    public BaseTokenService tokenService;

    /**
     * Throws the error of the first rule the code breaks among those the user is told about: the
     * same digit four times, or four successive digits.
     */
    public void checkSecretCode(String code) throws SecretCodeIs4SuccessiveNumbersError, SecretCodeIs4TimesTheSameNumberError {
        for (PinRule rule : DefaultPinRules.RULES) {
            if (rule instanceof UniformPinRule && rule.isBrokenBy(null, code)) {
                throw new SecretCodeIs4TimesTheSameNumberError();
            }
            if (rule instanceof SeriesPinRule && rule.isBrokenBy(null, code)) {
                throw new SecretCodeIs4SuccessiveNumbersError();
            }
        }
    }

    /**
     * Starts the token SDK and registers the device's token with the registration code the pairing
     * returned; runs off the main thread.
     */
    public void saveSecretCode(String code) throws Exception {
        tokenService.initSdk();
        tokenService.registerToken(pairingRepository.pairingStore.pairingState.registrationCode,
                accountRepository.registrationForm.seresId);
    }
}
