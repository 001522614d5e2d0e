/*
 * Assigns the activity's navBar field from the view with id navbar when ButterKnife binds it.
 * Binding fails at once if that view is missing or is not a NavBar, and unbind releases nothing.
 */
package fr.mivaro.idn.ui.pages.postactivation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NavBar;

import butterknife.internal.Utils;

public class PostActivationActivity_ViewBinding implements Unbinder {

    @UiThread
    public PostActivationActivity_ViewBinding(PostActivationActivity target, View source) {
        target.navBar = Utils.castView(Utils.findRequiredView(source, R.id.navbar,"field 'navBar'"),
                R.id.navbar, "field 'navBar'", NavBar.class);
    }

    @Override
    public void unbind() {
    }
}
