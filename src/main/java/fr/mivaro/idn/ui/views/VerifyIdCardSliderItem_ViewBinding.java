package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * The VerifyIdCardSliderItem binding
 */
public class VerifyIdCardSliderItem_ViewBinding implements Unbinder {

    /**
     * Binder
     * @param target The element to bind
     * @param source The parent view
     */
    public VerifyIdCardSliderItem_ViewBinding(VerifyIdCardSliderItem target, View source) {

        // Both views are required; the layout must contain illustration and wave ids or binding
        // fails.
        target.illustration = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustration'", ImageView.class);
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
