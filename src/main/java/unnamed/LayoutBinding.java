package unnamed;

import android.view.View;

/** The views of a text input: its edit text, hint, label and text input layout. */
public final class LayoutBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int variant;

    public LayoutBinding(View root, View first, View second, View third, View fourth, int variant) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.variant = variant;
    }
}
