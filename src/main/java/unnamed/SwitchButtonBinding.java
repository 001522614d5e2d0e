package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of the two-option switch. */
public final class SwitchButtonBinding {
    public final View root;
    public final View container;
    public final View indicator;
    public final TextView label;
    public final View leftButton;
    public final View rightButton;
    public final View divider;
    /** The two switches of the playground layout. */
    public final View button;
    public final View button1;

    public SwitchButtonBinding(View root, View container, View indicator, TextView label, View leftButton, View rightButton, View divider) {
        this.root = root;
        this.container = container;
        this.indicator = indicator;
        this.label = label;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.divider = divider;
        this.button = null;
        this.button1 = null;
    }

    public SwitchButtonBinding(int variant, View root, View button, View button1) {
        this.root = root;
        this.container = null;
        this.indicator = null;
        this.label = null;
        this.leftButton = null;
        this.rightButton = null;
        this.divider = null;
        this.button = button;
        this.button1 = button1;
    }

    public View getRoot() {
        return root;
    }
}
