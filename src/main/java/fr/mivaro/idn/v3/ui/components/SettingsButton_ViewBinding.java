/*
 * Looks up the label and two icons of a SettingsButton by id, checks their types, and stores them
 * in its fields. unbind clears those fields and can run only once.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class SettingsButton_ViewBinding implements Unbinder {
    public SettingsButton_ViewBinding(SettingsButton target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong type, throws with the field name in the message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'textView'", TextView.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.ivStart, "field 'ivStart'", ImageView.class);
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    }

    private  SettingsButton target;

    @Override
    public void unbind() {
        SettingsButton target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.ivStart = null;
        target.ivEnd = null;
    }
}
