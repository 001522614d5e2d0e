/*
 * Binds the pageTitle field when ButterKnife.bind(this) runs in init, throwing if the id is
 * missing or holds another view type.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyaccepted;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.PageTitle;

import butterknife.internal.Utils;

public class AuthSuccessfullyAcceptedView_ViewBinding implements Unbinder {

    public AuthSuccessfullyAcceptedView_ViewBinding(AuthSuccessfullyAcceptedView target, View source) {
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", PageTitle.class);
    }

    @Override
    public void unbind() {
    }
}
