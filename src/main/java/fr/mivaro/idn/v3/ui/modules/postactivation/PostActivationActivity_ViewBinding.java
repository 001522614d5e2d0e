/*
 * Assigns the activity's navBar field from the view with id navbar, throwing if that view is
 * absent or is not a NavBar; unbind leaves the field set.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.NavBar;

import butterknife.internal.Utils;

public class PostActivationActivity_ViewBinding implements Unbinder
{
    public PostActivationActivity_ViewBinding(PostActivationActivity target, View source)
    {
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    }

    @Override
    public void unbind() {
    }
}
