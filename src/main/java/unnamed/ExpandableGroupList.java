package unnamed;

import android.view.View;

/**
 * The views of the pairing intro screen: its root, which is the intro page itself.
 */
public final class ExpandableGroupList {
    public final View root;
    public final View page;

    public ExpandableGroupList(View root, View page) {
        this.root = root;
        this.page = page;
    }
}
