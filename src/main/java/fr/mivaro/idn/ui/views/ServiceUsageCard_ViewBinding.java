package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * Binds the card's illustration, service logo and title views by id from source. Every lookup is
 * required and typed, so the layout must provide all three with matching view classes.
 */
public class ServiceUsageCard_ViewBinding implements Unbinder {
    public ServiceUsageCard_ViewBinding(ServiceUsageCard target, View source) {
        target.illustrationView = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustrationView'", ImageView.class);
        target.serviceLogoView = Utils.findRequiredViewAsType(source, R.id.serviceLogo, "field 'serviceLogoView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    /**
     * Nothing was attached, so nothing is released.
     */
    @Override
    public void unbind() {
    }
}
