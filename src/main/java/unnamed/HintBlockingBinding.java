package unnamed;

import android.view.View;

/** Views of the 48-hour blocking hint. */
public final class HintBlockingBinding {
    public final View root;
    public final View rootLayout;
    public final View iconView;
    public final View contentLayout;
    public final View titleView;
    public final View subtitleView;

    public HintBlockingBinding(View root, View rootLayout, View iconView, View contentLayout, View titleView, View subtitleView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public View getRoot() {
        return root;
    }
}
