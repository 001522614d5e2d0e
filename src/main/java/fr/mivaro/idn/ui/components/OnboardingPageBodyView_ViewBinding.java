/*
 * Attaches the description, icon and title views of an onboarding page body to its fields, the
 * icon and title through the shared R.id.icon and R.id.title IDs. Each lookup throws an
 * IllegalStateException when its view is missing or of the wrong class. unbind does nothing, so
 * the fields keep their views.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class OnboardingPageBodyView_ViewBinding implements Unbinder {
    public OnboardingPageBodyView_ViewBinding(OnboardingPageBodyView onboardingPageBodyView, View view) {
        onboardingPageBodyView.descriptionView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362066, "field 'descriptionView'"), 2131362066, "field 'descriptionView'", TextView.class);
        onboardingPageBodyView.iconView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.icon, "field 'iconView'"), R.id.icon, "field 'iconView'", ImageView.class);
        onboardingPageBodyView.titleView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
