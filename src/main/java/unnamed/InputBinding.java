package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an input component: its value, the field it sits in, its texts and its icon.
 */
public final class InputBinding {
    public final View root;
    public final View valueView;
    public final View inputView;
    public final TextView textView;
    public final ImageView imageView;
    public final View labelView;

    public InputBinding(View root, View valueView, View inputView, TextView textView, ImageView imageView, View labelView) {
        this.root = root;
        this.valueView = valueView;
        this.inputView = inputView;
        this.textView = textView;
        this.imageView = imageView;
        this.labelView = labelView;
    }
}
