package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ViewFinder;

public class ServiceBottomSheetStepView_ViewBinding implements Unbinder {
    public ServiceBottomSheetStepView_ViewBinding(ServiceBottomSheetStepView target, View source) {
        // All three views are required in view_service_bottom_sheet_step.
        target.illustrationView = ViewFinder.findRequiredViewAsType(source, R.id.illustration, "field 'illustrationView'", ImageView.class);
        target.numberView = ViewFinder.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
        target.descriptionView = ViewFinder.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
