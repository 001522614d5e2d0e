package unnamed;

import android.view.View;

/** Views of an icon and its line of text. */
public final class IconTextBinding {
    public final View root;
    public final View iconView;
    public final View textView;

    public IconTextBinding(View root, View iconView, View textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    public IconTextBinding(View root, View iconView, View textView, int variant) {
        this(root, iconView, textView);
    }

    public View getRoot() {
        return root;
    }
}
