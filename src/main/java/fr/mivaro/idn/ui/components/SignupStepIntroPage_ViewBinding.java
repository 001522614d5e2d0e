/*
 * Binds a SignupStepIntroPage: the constructor finds a Lottie animation view, a number text, a
 * title and a subtitle inside the source view and gives each one to the target.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class SignupStepIntroPage_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public SignupStepIntroPage_ViewBinding(SignupStepIntroPage target, View source) {
        // findRequiredViewAsType casts to LottieAnimationView, so the element with this id must be
        // that class or a subclass, or binding throws.
        target.lottieAnimationView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.lottie_animation_view, "field 'lottieAnimationView'"), fr.mivaro.idn.R.id.lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.numberView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.number, "field 'numberView'"), fr.mivaro.idn.R.id.number, "field 'numberView'", TextView.class);
        // The title id is taken from the imported R class, unlike the other three ids here, which
        // come from the package's own R.
        target.titleView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.subtitle, "field 'subtitleView'"), fr.mivaro.idn.R.id.subtitle, "field 'subtitleView'", TextView.class);
    }
}
