package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;

/**
 * Base of the v3 bottom dialogs: the app's bottom dialog, expanded and closed by its optional
 * close view.
 */
public class BaseDialog extends unnamed.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
