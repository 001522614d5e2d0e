package unnamed;

import android.view.View;

/** Views of the chip group playground. */
public final class ChipGroupBinding {
    public final View root;
    public final View button;
    public final View chipGroup;
    public final View button1;

    public ChipGroupBinding(View root, View button, View chipGroup, View button1) {
        this.root = root;
        this.button = button;
        this.chipGroup = chipGroup;
        this.button1 = button1;
    }

    public View getRoot() {
        return root;
    }
}
