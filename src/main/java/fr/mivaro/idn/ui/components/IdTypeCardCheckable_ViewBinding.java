/*
 * Binds the checkable ID-type card's illustration, title, subtitle, check icon and main container
 * onto its fields. It is the same as the plain card's binding plus the icon and the container.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class IdTypeCardCheckable_ViewBinding implements Unbinder {
    public IdTypeCardCheckable_ViewBinding(IdTypeCardCheckable idTypeCardCheckable, View view) {
        // The illustration and subtitle ids are the same literals used by IdTypeCard's binding, so
        // both layouts must define views with those ids.
        idTypeCardCheckable.illustrationView = Utils.castView(Utils.findRequiredView(view, 2131362254, "field 'illustrationView'"), 2131362254, "field 'illustrationView'", ImageView.class);
        // The title and icon ids come from the imported R class, while the others are numeric
        // literals. The lookup and cast work the same way for both.
        idTypeCardCheckable.titleView = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        idTypeCardCheckable.subtitleView = Utils.castView(Utils.findRequiredView(view, 2131362632, "field 'subtitleView'"), 2131362632, "field 'subtitleView'", TextView.class);
        idTypeCardCheckable.icon = Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        // mainView must be a ConstraintLayout, or the cast throws during binding.
        idTypeCardCheckable.mainView = Utils.castView(Utils.findRequiredView(view, 2131362327, "field 'mainView'"), 2131362327, "field 'mainView'", ConstraintLayout.class);
    }

    public void unbind() {
    }
}
