/*
 * Fills the view's pageTitle and illustrationSubtitleView fields from the view tree, looking each
 * up by id and checking it against its expected type. A missing id or a wrong type throws when the
 * binding is constructed, and unbind leaves both fields set.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.PageTitle;

import butterknife.internal.Utils;

public class AuthSuccessfullyRejectedView_ViewBinding implements Unbinder
{
    public AuthSuccessfullyRejectedView_ViewBinding(AuthSuccessfullyRejectedView target, View source)
    {
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", PageTitle.class);
        target.illustrationSubtitleView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'illustrationSubtitleView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
