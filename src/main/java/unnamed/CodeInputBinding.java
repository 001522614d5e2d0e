package unnamed;

import android.view.View;

/** The views of a code input: its digits row, its helper text and its message. */
public final class CodeInputBinding {
    public final View root;
    public final View digitsLayout;
    public final View helperText;
    public final View message;

    public CodeInputBinding(View root, View digitsLayout, View helperText, View message) {
        this.root = root;
        this.digitsLayout = digitsLayout;
        this.helperText = helperText;
        this.message = message;
    }
}
