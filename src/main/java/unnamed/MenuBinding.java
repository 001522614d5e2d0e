package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a menu screen: its root, its list and its header. variant tells which layout the
 * views come from (4: the demo menu).
 */
public final class MenuBinding {
    public final ConstraintLayout root;
    public final View demoRv;
    public final View header;
    public final int variant;

    public MenuBinding(ConstraintLayout root, View demoRv, View header, int variant) {
        this.root = root;
        this.demoRv = demoRv;
        this.header = header;
        this.variant = variant;
    }
}
