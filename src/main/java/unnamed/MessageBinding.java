package unnamed;

import android.view.View;

/** Views of the message row layout (root, icon, text); the identity-info variant binds its own four views. */
public final class MessageBinding {
    public final View root;
    public final View icon;
    public final View text;
    public final View extra;

    public MessageBinding(View root, View icon, View text, int variant) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.extra = null;
    }

    public MessageBinding(View root, View first, View second, View third) {
        this.root = root;
        this.icon = first;
        this.text = second;
        this.extra = third;
    }

    public View getRoot() {
        return root;
    }
}
