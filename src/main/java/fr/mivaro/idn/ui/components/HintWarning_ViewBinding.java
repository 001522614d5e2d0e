/*
 * Binds the warning hint's root layout, icon and message text onto the HintWarning fields, without
 * adding any listeners.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HintWarning_ViewBinding implements Unbinder {
    public HintWarning_ViewBinding(HintWarning hintWarning, View view) {
        // The root is cast to ConstraintLayout, so the layout must use that class for this id.
        // Otherwise the cast fails during binding.
        hintWarning.clRoot = Utils.castView(Utils.findRequiredView(view, 2131362002, "field 'clRoot'"), 2131362002, "field 'clRoot'", ConstraintLayout.class);
        hintWarning.ivWarningIcon = Utils.castView(Utils.findRequiredView(view, 2131362291, "field 'ivWarningIcon'"), 2131362291, "field 'ivWarningIcon'", ImageView.class);
        hintWarning.tvWarningMessage = Utils.castView(Utils.findRequiredView(view, 2131362751, "field 'tvWarningMessage'"), 2131362751, "field 'tvWarningMessage'", TextView.class);
    }

    public void unbind() {
    }
}
