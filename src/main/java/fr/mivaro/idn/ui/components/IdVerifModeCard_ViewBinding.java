/*
 * Binds the views of an IdVerifModeCard layout to the card's fields once, in the constructor, so
 * the card can fill them in later. Each lookup fails with an IllegalStateException naming the
 * field when the ID is missing or the view has the wrong type.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class IdVerifModeCard_ViewBinding implements Unbinder {
    public IdVerifModeCard_ViewBinding(IdVerifModeCard idVerifModeCard, View view) {
        // The inner call finds the view in the tree. The outer call then searches within that
        // view, which matches itself, and casts it to the requested class.
        idVerifModeCard.root = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362504, "field 'root'"), 2131362504, "field 'root'", ConstraintLayout.class);
        idVerifModeCard.illustrationView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362254, "field 'illustrationView'"), 2131362254, "field 'illustrationView'", ImageView.class);
        idVerifModeCard.titleView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        idVerifModeCard.subtitleView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362632, "field 'subtitleView'"), 2131362632, "field 'subtitleView'", TextView.class);
        idVerifModeCard.tagView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362639, "field 'tagView'"), 2131362639, "field 'tagView'", TextView.class);
        idVerifModeCard.icon = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        // Kept as a plain View, so no type is checked for this ID.
        idVerifModeCard.tagContainer = Utils.findRequiredView(view, 2131362640, "field 'tagContainer'");
    }

    @Override
    public void unbind() {
    }
}
