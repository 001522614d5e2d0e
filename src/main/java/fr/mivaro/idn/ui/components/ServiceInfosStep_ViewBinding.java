/*
 * Binds a ServiceInfosStep by finding its illustration image, its number text and its description
 * text in the source view and assigning them to the target's fields in that order.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class ServiceInfosStep_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public ServiceInfosStep_ViewBinding(ServiceInfosStep target, View source) {
        // A missing id or a view of the wrong type makes the constructor throw before any later
        // field is set, which leaves the target partly bound.
        target.illustrationView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.illustration, "field 'illustrationView'"), R.id.illustration, "field 'illustrationView'", ImageView.class);
        target.numberView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.number, "field 'numberView'"), R.id.number, "field 'numberView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.description, "field 'descriptionView'"), R.id.description, "field 'descriptionView'", TextView.class);
    }
}
