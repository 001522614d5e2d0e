package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * Binds the step's illustration, number and description views by id from source. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails when the binding is made.
 */
public class ServiceBottomSheetStepView_ViewBinding implements Unbinder {
    public ServiceBottomSheetStepView_ViewBinding(ServiceBottomSheetStepView target, View source) {
        target.illustrationView = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustrationView'", ImageView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    }

    /**
     * Empty, since no listeners were attached.
     */
    @Override
    public void unbind() {
    }
}
