package unnamed;

import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.dialogs.bottom.MobileNumberUsedErrorDialog;

/**
 * Once the user has read that the number is already used, the number field is emptied for
 * another one.
 */
public final class MobileNumberUsedHandler implements MobileNumberUsedErrorDialog.MobileNumberUsedCallback {
    public final PhoneNumberInput input;

    public MobileNumberUsedHandler(PhoneNumberInput input) {
        this.input = input;
    }

    public final void onAcknowledged() {
        input.setMobileNumber("");
    }
}
