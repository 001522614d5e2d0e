package unnamed;

import android.view.View;

/** Views of the secondary header: back button, end button, progress bar and title. */
public final class HeaderSecondaryBinding {
    public final View root;
    public final View backButton;
    public final View endButton;
    public final View progressBar;
    public final View titleView;

    public HeaderSecondaryBinding(View root, View backButton, View endButton, View progressBar, View titleView, int variant) {
        this.root = root;
        this.backButton = backButton;
        this.endButton = endButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public View getRoot() {
        return root;
    }
}
