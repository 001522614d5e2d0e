/*
 * Looks up the initials text view by id, checks its type, and stores it in the badge's field.
 * unbind clears it and can run only once.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class UserInitialsCircleView_ViewBinding implements Unbinder {
    public UserInitialsCircleView_ViewBinding(UserInitialsCircleView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, so setInitials can rely on
        // the field.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    protected UserInitialsCircleView target;

    @Override
    public void unbind() {
        UserInitialsCircleView target = this.target;
        // A null target means the binding was already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
