/*
 * Turns the pairing step into the French title that SecretCodeErrorDialog passes to analytics when
 * the dialog is shown. The error kind is stored next to the step, but getTitle reads only the
 * step.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import unnamed.AnalyticsTracker;
import unnamed.PairingStep;

public final class PairingDialogTitle extends AnalyticsTracker {
    public final SecretCodeErrorDialog.SecretCodeError errorType;
    public final PairingStep pairingType;

    @Override
    public final String getTitle() {
        // A null step makes this switch throw NullPointerException. Any step other than the three
        // listed gives the empty string.
        switch (pairingType) {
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

    public PairingDialogTitle(SecretCodeErrorDialog.SecretCodeError errorType, PairingStep pairingStep) {
        this.errorType = errorType;
        this.pairingType = pairingStep;
    }
}
