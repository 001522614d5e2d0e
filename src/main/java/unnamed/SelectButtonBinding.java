package unnamed;

import android.view.View;

/** Views of the select field: info line, info icon, container, error line and label. */
public final class SelectButtonBinding {
    public final View root;
    public final View infoText;
    public final View infoIcon;
    public final View container;
    public final View valueText;
    public final View label;

    public SelectButtonBinding(View root, View infoText, View infoIcon, View container, View valueText, View label) {
        this.root = root;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.container = container;
        this.valueText = valueText;
        this.label = label;
    }

    public View getRoot() {
        return root;
    }
}
