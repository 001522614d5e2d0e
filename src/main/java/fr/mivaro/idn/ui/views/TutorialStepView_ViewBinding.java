/*
 * Fills the four child-view fields of a TutorialStepView from its inflated hierarchy and sets no
 * listeners. Each lookup throws, naming the field, if the id is missing or the view has the wrong
 * type.
 */
package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class TutorialStepView_ViewBinding implements Unbinder {

    public TutorialStepView_ViewBinding(TutorialStepView target, View source) {
        target.illustrationView = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustrationView'", ImageView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
