package unnamed;

import android.view.View;

/** The views of a code input: its digits row, its helper text and its message. */
public final class CodeInputBinding {
    public final View root;
    public final View digitsLayout;
    public final View helperText;
    public final View message;
    /** The two code inputs of the playground layout. */
    public final View input;
    public final View input1;

    public CodeInputBinding(View root, View digitsLayout, View helperText, View message) {
        this.root = root;
        this.digitsLayout = digitsLayout;
        this.helperText = helperText;
        this.message = message;
        this.input = null;
        this.input1 = null;
    }

    public CodeInputBinding(View root, View input, View input1, int variant) {
        this.root = root;
        this.digitsLayout = null;
        this.helperText = null;
        this.message = null;
        this.input = input;
        this.input1 = input1;
    }

    public View getRoot() {
        return root;
    }
}
