package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Told when the authentication screen came back because a permission it needs is granted only
 * for one use at a time.
 */
public class PermissionIntermittentBottomSheet extends SimpleBottomErrorDialog {

    public PermissionIntermittentBottomSheet(Context context) {
        super(context);
        setTitle(R.string.v3_permission_intermittent_title);
        setMessageText(context.getString(R.string.v3_permission_intermittent_message));
    }
}
