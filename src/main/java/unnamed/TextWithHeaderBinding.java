package unnamed;

import android.view.View;

/** Views of the header and text pair. */
public final class TextWithHeaderBinding {
    public final View root;
    public final View header;
    public final View text;

    public TextWithHeaderBinding(View root, View header, View text, int variant) {
        this.root = root;
        this.header = header;
        this.text = text;
    }

    public View getRoot() {
        return root;
    }
}
