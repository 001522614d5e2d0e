package unnamed;

import android.view.View;

/** Views of a small layout: its root and up to three bound children. */
public final class ViewBindingHolder {
    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    /** The same three children, under the names the first-names screen uses. */
    public final View first;
    public final View second;
    public final View third;

    public ViewBindingHolder(View root, View primaryView, View secondaryView, int variant) {
        this(root, primaryView, secondaryView, (View) null);
    }

    public ViewBindingHolder(View root, View primaryView, View secondaryView, View tertiaryView) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.first = primaryView;
        this.second = secondaryView;
        this.third = tertiaryView;
    }

    public View getRoot() {
        return root;
    }
}
