/*
 * Binds a ServiceUsageCard: the constructor finds two ImageViews and one TextView in the source
 * view by id and writes them to the target's fields.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class ServiceUsageCard_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public ServiceUsageCard_ViewBinding(ServiceUsageCard target, View source) {
        target.illustrationView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.illustration, "field 'illustrationView'"), fr.mivaro.idn.R.id.illustration, "field 'illustrationView'", ImageView.class);
        target.serviceLogoView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.service_logo, "field 'serviceLogoView'"), fr.mivaro.idn.R.id.service_logo, "field 'serviceLogoView'", ImageView.class);
        // The title id comes from the imported R class, while the two ids above use the package's
        // own R written out in full, and the layout must hold a TextView with this id.
        target.titleView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    }
}
