package fr.mivaro.idn.ui.dialogs.bottom;

import unnamed.AnalyticsTracker;
import unnamed.PairingStep;

/**
 * Analytics of the secret code creation error dialog: the error shown and the pairing flow it is
 * shown in.
 */
public final class SecretCodeErrorHandler {
    public final CreateSecretCodeErrorDialog.SecretCodeError error;
    public final PairingStep secretCodeContext;

    public SecretCodeErrorHandler(CreateSecretCodeErrorDialog.SecretCodeError error, PairingStep secretCodeContext) {
        this.error = error;
        this.secretCodeContext = secretCodeContext;
    }

    /** The first analytics level of the flow. */
    public String getScreenName() {
        switch (secretCodeContext) {
            case REPAIRING:
                return "Reappairage";
            case FORGOT_SECRET_CODE:
                return "Reappairage code oublié";
            case FIRST_PAIRING:
                return "Activation";
            default:
                return "";
        }
    }

    /** The screen name of the error, the retry action without its "continuer_" prefix. */
    public String getErrorName() {
        return errorName(error.name());
    }

    /** The screen name of an error, by the name the error dialogs give it. */
    public static String errorName(String error) {
        switch (error) {
            case "SecretCodeIs4SuccessiveNumbers":
                return "erreur_code_secret_suite_de_chiffres";
            case "SecretCodeIs4TimesTheSameNumber":
                return "erreur_code_secret_chiffres_identiques";
            default:
                return "erreur_confirmation_code_secret";
        }
    }

    public void trackAction(String action, String level, String chapter) {
        AnalyticsTracker.trackTouchWithChapters(action, level, chapter);
    }
}
