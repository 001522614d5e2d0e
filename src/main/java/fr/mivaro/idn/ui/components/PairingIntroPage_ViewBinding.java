/*
 * Binds the illustration image, Lottie animation view, title, subtitle and button of a
 * PairingIntroPage to the page's fields. The button is only stored and no click handler is
 * attached here. unbind does nothing.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class PairingIntroPage_ViewBinding implements Unbinder {
    public PairingIntroPage_ViewBinding(PairingIntroPage pairingIntroPage, View view) {
        pairingIntroPage.illustrationView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362254, "field 'illustrationView'"), 2131362254, "field 'illustrationView'", ImageView.class);
        // Cast to LottieAnimationView, so the layout must hold that class or a subclass under this
        // ID.
        pairingIntroPage.lottieAnimationView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362325, "field 'lottieAnimationView'"), 2131362325, "field 'lottieAnimationView'", LottieAnimationView.class);
        pairingIntroPage.titleView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        pairingIntroPage.subtitleView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131362632, "field 'subtitleView'"), 2131362632, "field 'subtitleView'", TextView.class);
        pairingIntroPage.button = Utils.findRequiredViewAsType(Utils.findRequiredView(view, 2131361949, "field 'button'"), 2131361949, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
