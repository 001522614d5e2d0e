package unnamed;

import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputView;

/** The host of the secret code input: the fragment that shows it. */
public final class SecretCodeCreationController implements SecretCodeCreationInputView.Host {
    public final SecretCodeCreationFragment fragment;

    public SecretCodeCreationController(SecretCodeCreationFragment fragment) {
        this.fragment = fragment;
    }
}
