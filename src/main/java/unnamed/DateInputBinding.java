package unnamed;

import android.view.View;

/** Views of the date input (error, icon button, label, input), or of its playground (two buttons and the input). */
public final class DateInputBinding {
    public final View root;
    public final View errorView;
    public final View iconButton;
    public final View labelView;
    public final View inputView;
    public final View button;
    public final View button1;
    public final View input;

    public DateInputBinding(View root, View errorView, View iconButton, View labelView, View inputView) {
        this.root = root;
        this.errorView = errorView;
        this.iconButton = iconButton;
        this.labelView = labelView;
        this.inputView = inputView;
        this.button = null;
        this.button1 = null;
        this.input = null;
    }

    public DateInputBinding(View root, View button, View button1, View input, int variant) {
        this.root = root;
        this.errorView = null;
        this.iconButton = null;
        this.labelView = null;
        this.inputView = null;
        this.button = button;
        this.button1 = button1;
        this.input = input;
    }

    public View getRoot() {
        return root;
    }
}
