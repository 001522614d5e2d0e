/*
 * Extends the simple error binding with the four strings of the unknown-error dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class UnknownErrorDialog_ViewBinding extends SimpleBottomErrorDialog_ViewBinding {

    public UnknownErrorDialog_ViewBinding(UnknownErrorDialog target, View view) {
        super(target, view);

        Context context = view.getContext();
        Resources res = context.getResources();

        // Read from the resources of the bound view's context after the parent has bound the
        // views; the ids must match the @BindString ones on the dialog.
        target.titleIfErrorCode = res.getString(2131820817);
        target.titleNoErrorCode = res.getString(2131820815);
        target.messageIfErrorCode = res.getString(2131820816);
        target.messageNoErrorCode = res.getString(2131820814);
    }
}
