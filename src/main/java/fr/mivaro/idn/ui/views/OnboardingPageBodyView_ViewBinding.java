package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * Fills the page body's description, icon and title fields with the matching children of source by
 * id. Each lookup is required, so a layout lacking one of these ids, or holding the wrong view
 * type, fails at bind time rather than later.
 */
public class OnboardingPageBodyView_ViewBinding implements Unbinder {

    public OnboardingPageBodyView_ViewBinding(OnboardingPageBodyView target, View source) {
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    /**
     * No listeners were attached, so nothing needs releasing.
     */
    @Override
    public void unbind() {

    }
}
