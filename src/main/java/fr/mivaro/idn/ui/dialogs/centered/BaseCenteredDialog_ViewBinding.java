/*
 * Assigns the centered dialog's icon, title and message fields from its inflated layout.
 */
package fr.mivaro.idn.ui.dialogs.centered;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class BaseCenteredDialog_ViewBinding implements Unbinder {
    public BaseCenteredDialog_ViewBinding(BaseCenteredDialog dialog, View view) {
        // The icon uses plain findViewById, so it is optional. If the id is absent, castView
        // passes null through and iconView stays null, whereas a missing message or title throws.
        View output = view.findViewById(R.id.icon);
        dialog.iconView = Utils.castView(output, R.id.icon, "field 'iconView'", ImageView.class);
        output = Utils.findRequiredView(view, R.id.message, "field 'messageView'");
        dialog.messageView = Utils.castView(output, R.id.message, "field 'messageView'", TextView.class);
        output = Utils.findRequiredView(view, R.id.title, "field 'titleView'");
        dialog.titleView = Utils.castView(output, R.id.title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
