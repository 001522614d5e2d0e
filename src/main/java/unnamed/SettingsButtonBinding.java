package unnamed;

import android.view.View;

/** Views of a settings row: its end icon, start icon and label. */
public final class SettingsButtonBinding {
    public final View root;
    public final View endIcon;
    public final View startIcon;
    public final View label;

    /** The last argument is as the callers give it (1 for a settings row). */
    public SettingsButtonBinding(View root, View endIcon, View startIcon, View label, int kind) {
        this.root = root;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.label = label;
    }

    public View getRoot() {
        return root;
    }
}
