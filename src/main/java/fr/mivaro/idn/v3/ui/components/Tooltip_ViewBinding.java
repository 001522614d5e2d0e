/*
 * Looks up a Tooltip's icon and text views by id, checks their types, and stores them in its
 * fields. unbind clears both and can run only once.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class Tooltip_ViewBinding implements Unbinder {
    public Tooltip_ViewBinding(Tooltip target, View source) {
        this.target = target;

        // Throws if either id is missing or holds a view of the wrong type.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    }

    protected Tooltip target;

    @Override
    public void unbind() {
        Tooltip target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.textView = null;
    }
}
