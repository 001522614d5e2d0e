/*
 * Binds a SettingsButton by fetching its text view and its start and end icons from the source
 * view and storing them on the target.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class SettingsButton_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public SettingsButton_ViewBinding(SettingsButton target, View source) {
        // This text view is found by a raw integer id rather than an R constant, and the lookup
        // throws if that id is not in the inflated layout.
        target.textView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362726, "field 'textView'"), 2131362726, "field 'textView'", TextView.class);
        target.ivStart = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart'"), R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.ivEnd = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_end, "field 'ivEnd'"), R.id.iv_end, "field 'ivEnd'", ImageView.class);
    }
}
