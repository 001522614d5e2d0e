package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of the checkbox row: its animation, container, subtitle and title. */
public final class CheckboxBinding {
    public final View root;
    public final View animation;
    public final View container;
    public final TextView subtitle;
    public final View title;

    public CheckboxBinding(View root, View animation, View container, TextView subtitle, View title) {
        this.root = root;
        this.animation = animation;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
