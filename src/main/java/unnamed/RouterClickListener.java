package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

import java.util.Date;

/**
 * Click listener shared by several screens; kind picks the action run on target.
 */
public final class RouterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RouterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14:
            default: {
                // A new activation code is asked for; the time is kept first so the screen knows
                // when, then the request runs off the main thread.
                ActivationCodeInputViewModel viewModel = ((ActivationCodeFragment) target).viewModel;
                viewModel.codeResult.setValue(new Date());
                new Thread(viewModel::resendCode).start();
                return;
            }
        }
    }
}
