package unnamed;

import android.view.View;

/**
 * The views of a hint warning: its root (restyled by the warning level), icon and message.
 */
public final class HintWarningBinding {
    public final View root;
    public final View container;
    public final View iconView;
    public final View messageView;

    public HintWarningBinding(View root, View container, View iconView, View messageView) {
        this.root = root;
        this.container = container;
        this.iconView = iconView;
        this.messageView = messageView;
    }
}
