package unnamed;

import android.view.View;

/** Views of the tooltip: icon and text. */
public final class TooltipBinding {
    public final View root;
    public final View icon;
    public final View text;

    public TooltipBinding(View root, View icon, View text, int variant) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    public View getRoot() {
        return root;
    }
}
