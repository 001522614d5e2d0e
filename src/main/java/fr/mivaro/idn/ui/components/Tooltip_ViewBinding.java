/*
 * Binds a Tooltip: the constructor finds its icon image and its text view by id in the source view
 * and stores them on the target.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class Tooltip_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public Tooltip_ViewBinding(Tooltip target, View source) {
        // Both ids come from the imported R class, and each lookup throws if the view is missing
        // or has another type.
        target.iconView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.icon, "field 'iconView'"), R.id.icon, "field 'iconView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
    }
}
