/*
 * Binds a TutorialStepView by finding its title, its description and its illustration inside the
 * source view and writing them to the target's fields in that order.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class TutorialStepView_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public TutorialStepView_ViewBinding(TutorialStepView target, View source) {
        // The title id comes from the imported R class and the other two from the package's own R,
        // and a missing id or a wrong type throws and leaves the later fields unset.
        target.titleView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.description, "field 'descriptionView'"), fr.mivaro.idn.R.id.description, "field 'descriptionView'", TextView.class);
        target.illustrationView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.illustration, "field 'illustrationView'"), fr.mivaro.idn.R.id.illustration, "field 'illustrationView'", ImageView.class);
    }
}
