/*
 * Binds the ID-type card's illustration, title and subtitle onto its fields, without adding
 * listeners.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class IdTypeCard_ViewBinding implements Unbinder {
    public IdTypeCard_ViewBinding(IdTypeCard idTypeCard, View view) {
        // Each lookup throws if the id is missing from the inflated layout, so all three views are
        // required.
        idTypeCard.illustrationView = Utils.castView(Utils.findRequiredView(view, 2131362254, "field 'illustrationView'"), 2131362254, "field 'illustrationView'", ImageView.class);
        idTypeCard.titleView = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        idTypeCard.subtitleView = Utils.castView(Utils.findRequiredView(view, 2131362632, "field 'subtitleView'"), 2131362632, "field 'subtitleView'", TextView.class);
    }

    public void unbind() {
    }
}
