/*
 * Holds five views of one layout: root, label, hint, input and action button. Both constructors
 * fill the same final fields. The first takes generic View and ViewGroup arguments in a different
 * order plus an int. The second takes the concrete widget types. Users cast the stored views back
 * to concrete types, as TextInputDialogCallbacks does with hintView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.input.TextInputTextView;

public final class ViewBindings {
    public final View labelView;
    public final View hintView;
    public final View inputView;
    public final View rootView;
    public final View actionButton;

    /**
     * Takes its arguments in the order action, input, label, hint, root, which differs from the
     * order of the fields and of the other constructor.
     */
    public ViewBindings(ViewGroup actionButton, View inputView, View labelView, View hintView, View rootView, int i) {
        this.actionButton = actionButton;
        this.inputView = inputView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.rootView = rootView;
    }

    /**
     * Stores each concrete widget in the matching generic View field, so its specific type must be
     * restored by casting when the view is read.
     */
    public ViewBindings(View rootView,
                        TextView labelView,
                        ImageButton actionButton,
                        TextView hintView,
                        TextInputTextView inputView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.actionButton = actionButton;
        this.hintView = hintView;
        this.inputView = inputView;
    }
}
