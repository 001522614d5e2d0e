/*
 * Dialog built on the activation code view model that sets its hint warning text from a string
 * resource and keeps the given listener in the inherited listener field.
 */
package unnamed;

import android.content.Context;

import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

public final class ActivationCodeHintPresenter extends Dialog2 {
    public ActivationCodeHintPresenter(Context context, ActivationCodeInputViewModel activationCodeInputActivity, ActivationCodeListener activationCodeListener) {
        super(context, activationCodeInputActivity);
        ((HintWarning) this.binding.hintWarning).setMessage(context.getString(2131886343));
        this.listener = activationCodeListener;
    }
}
