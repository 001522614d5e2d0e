/*
 * Looks up a TutorialStepView's title, description and illustration views by id, checks their
 * types, and stores them in its fields. unbind clears all three and can run only once.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class TutorialStepView_ViewBinding implements Unbinder {
    public TutorialStepView_ViewBinding(TutorialStepView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so readAttributes
        // can use all three fields.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
        target.illustrationView = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustrationView'", ImageView.class);
    }

    protected TutorialStepView target;

    @Override
    public void unbind() {
        TutorialStepView target = this.target;
        // A null target marks bindings as already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the step view's references to its child views.
        target.titleView = null;
        target.descriptionView = null;
        target.illustrationView = null;
    }
}
