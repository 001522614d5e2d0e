/*
 * Dialog for the activation-code step that, after Dialog2's setup, shows the step-two warning in
 * the binding's HintWarning and stores the switch callback.
 */
package unnamed;

import android.content.Context;

import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

public final class ActivationCodeInputView extends Dialog2 {
    public ActivationCodeInputView(final Context context, ActivationCodeInputViewModel viewModel, SwitchCallback switchCallback) {
        super(context, viewModel);
        String message = context.getString(R.string.activation_code_step2_warning);
        ((HintWarning) binding.hintWarning).setMessage(message);
        callback = switchCallback;
    }
}
