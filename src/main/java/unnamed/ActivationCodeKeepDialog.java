package unnamed;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationFragment;

/**
 * Asks the user to keep the activation code just chosen for the video check: confirming creates
 * it, closing goes back to change it.
 */
public final class ActivationCodeKeepDialog extends BaseBottomDialog {
    public final TrackingHelper tracker = new TrackingHelper("code_activation");
    /** The creation screen, which creates the code once it is confirmed. */
    public final PvidActivationCodeCreationFragment fragment;

    public ActivationCodeKeepDialog(PvidActivationCodeCreationFragment fragment) {
        super(fragment.requireContext());
        this.fragment = fragment;
        TwoChoicesLayout layout = new TwoChoicesLayout(getLayoutInflater(), R.string.activation_code_keep_title, R.string.activation_code_keep_message,
                R.string.activation_code_keep_confirm, R.string.activation_code_keep_close);
        setContentView(layout.root);
        layout.primaryButton.setOnClickListener(new ClickHandler2(11, this));
        layout.secondaryButton.setOnClickListener(new ClickListener(11, this));
    }
}
