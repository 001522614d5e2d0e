/*
 * Holds a container ViewGroup with its header, body and footer views and an int layout type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
    public final ViewGroup container;
    public final View headerView;
    public final View bodyView;
    public final View footerView;
    public final int layoutType;

    public final ConstraintLayout getContainer() {
        // Every branch, whatever layoutType is, casts the same container, so a container that is
        // not a ConstraintLayout throws ClassCastException.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) container;
            case 1:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    /**
     * The last argument is stored as layoutType as given, with no range check.
     */
    public LayoutHolder(ViewGroup container, View header, View body, View footer, int i) {
        layoutType = i;
        this.container = container;
        headerView = header;
        bodyView = body;
        footerView = footer;
    }
}
