package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Told when the authentication screen came back because a permission it needs is turned off.
 */
public class PermissionDisabledBottomSheet extends SimpleBottomErrorDialog {

    public PermissionDisabledBottomSheet(Context context) {
        super(context);
        setTitle(R.string.v3_permission_disabled_title);
        setMessageText(context.getString(R.string.v3_permission_disabled_message));
    }
}
