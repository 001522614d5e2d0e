/*
 * Binds the face-to-face method card's root, illustration, subtitle, tag, title and chevron onto
 * IdVerifFaceToFaceMethodCard fields. That class reads these fields in setAvailable and
 * setOnClickListener.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class IdVerifFaceToFaceMethodCard_ViewBinding implements Unbinder {
    public IdVerifFaceToFaceMethodCard_ViewBinding(IdVerifFaceToFaceMethodCard idVerifFaceToFaceMethodCard, View view) {
        // root must be a ConstraintLayout; setOnClickListener on the card forwards click handlers
        // to it.
        idVerifFaceToFaceMethodCard.root = Utils.castView(Utils.findRequiredView(view, 2131362504, "field 'root'"), 2131362504, "field 'root'", ConstraintLayout.class);
        idVerifFaceToFaceMethodCard.illustrationView = Utils.castView(Utils.findRequiredView(view, 2131362254, "field 'illustrationView'"), 2131362254, "field 'illustrationView'", ImageView.class);
        idVerifFaceToFaceMethodCard.subtitleView = Utils.castView(Utils.findRequiredView(view, 2131362632, "field 'subtitleView'"), 2131362632, "field 'subtitleView'", TextView.class);
        idVerifFaceToFaceMethodCard.tagView = Utils.castView(Utils.findRequiredView(view, 2131362639, "field 'tagView'"), 2131362639, "field 'tagView'", TextView.class);
        // The title id comes from the imported R class rather than a literal, as in the ID-type
        // card bindings.
        idVerifFaceToFaceMethodCard.titleView = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        // The chevron is bound only here, and setAvailable is the one place that changes its tint.
        idVerifFaceToFaceMethodCard.chevronView = Utils.castView(Utils.findRequiredView(view, 2131361985, "field 'chevronView'"), 2131361985, "field 'chevronView'", ImageView.class);
    }

    public void unbind() {
    }
}
