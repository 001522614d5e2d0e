package unnamed;

import android.view.View;

/** The views of a masked code input: the code input's views plus the show/hide toggle. */
public final class HiddenCodeInputBinding {
    public final View root;
    public final View digitsLayout;
    public final View helperText;
    public final View message;
    public final View toggleButton;
    public final int variant;

    public HiddenCodeInputBinding(View root, View digitsLayout, View helperText, View message, View toggleButton, int variant) {
        this.root = root;
        this.digitsLayout = digitsLayout;
        this.helperText = helperText;
        this.message = message;
        this.toggleButton = toggleButton;
        this.variant = variant;
    }
}
