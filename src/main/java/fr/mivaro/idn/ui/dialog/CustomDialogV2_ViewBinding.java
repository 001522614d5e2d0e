package fr.mivaro.idn.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * Fills the dialog's fields from the inflated layout by id. The icon lookup is optional and leaves
 * iconView null when the view is absent, while the message and title must exist with the right
 * type.
 */
public class CustomDialogV2_ViewBinding implements Unbinder {
    public CustomDialogV2_ViewBinding(CustomDialogV2 target, View source) {
        target.iconView = Utils.findOptionalViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    /**
     * Holds no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
