package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of a pairing intro page: its button, illustration or animation, and texts. */
public final class PairingIntroPageBinding {
    public final View root;
    public final View button;
    public final View illustration;
    public final View illustrationContainer;
    public final View animation;
    public final TextView subtitle;
    public final View title;

    public PairingIntroPageBinding(View root, View button, View illustration, View illustrationContainer, View animation, TextView subtitle, View title) {
        this.root = root;
        this.button = button;
        this.illustration = illustration;
        this.illustrationContainer = illustrationContainer;
        this.animation = animation;
        this.subtitle = subtitle;
        this.title = title;
    }
}
