package unnamed;

import android.view.View;

/** Views of the tertiary header: end button and title. */
public final class HeaderTertiaryBinding {
    public final View root;
    public final View endButton;
    public final View titleView;

    public HeaderTertiaryBinding(View root, View endButton, View titleView) {
        this.root = root;
        this.endButton = endButton;
        this.titleView = titleView;
    }

    public View getRoot() {
        return root;
    }
}
