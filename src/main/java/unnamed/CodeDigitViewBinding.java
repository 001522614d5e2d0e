package unnamed;

import android.view.View;

/** The views of one digit of a code input. */
public final class CodeDigitViewBinding {
    public final View root;
    public final View digitText;
    public final View background;
    public final int variant;

    public CodeDigitViewBinding(View root, View digitText, View background, int variant) {
        this.root = root;
        this.digitText = digitText;
        this.background = background;
        this.variant = variant;
    }
}
