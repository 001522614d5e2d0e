package unnamed;

import android.view.View;

/** The views of one digit of a masked code input: the character, its mask and its background. */
public final class HiddenDigitViewBinding {
    public final View root;
    public final View characterText;
    public final View maskLayout;
    public final View background;

    public HiddenDigitViewBinding(View root, View characterText, View maskLayout, View background) {
        this.root = root;
        this.characterText = characterText;
        this.maskLayout = maskLayout;
        this.background = background;
    }
}
