package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import fr.mivaro.idn.ui.components.TitleTextView;

/** The views of a sign-up step intro page: its button, animation and texts. */
public final class SignupStepIntroPageBinding {
    public final View root;
    public final Button button;
    public final LottieAnimationView lottieView;
    public final TextView subtitle;
    public final TitleTextView title;

    public SignupStepIntroPageBinding(View root, Button button, LottieAnimationView lottieView, TextView subtitle, TitleTextView title) {
        this.root = root;
        this.button = button;
        this.lottieView = lottieView;
        this.subtitle = subtitle;
        this.title = title;
    }
}
