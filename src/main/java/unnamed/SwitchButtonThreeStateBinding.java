package unnamed;

import android.view.View;

/** Views of the three-position switch. */
public final class SwitchButtonThreeStateBinding {
    public final View root;
    public final View track;
    public final View indicator;
    public final View leftSelected;
    public final View rightIcon;
    public final View rightSelected;
    public final View leftIcon;
    public final View centerIcon;

    public SwitchButtonThreeStateBinding(View root, View track, View indicator, View leftSelected, View rightIcon, View rightSelected, View leftIcon, View centerIcon) {
        this.root = root;
        this.track = track;
        this.indicator = indicator;
        this.leftSelected = leftSelected;
        this.rightIcon = rightIcon;
        this.rightSelected = rightSelected;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
    }

    public View getRoot() {
        return root;
    }
}
