package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import fr.mivaro.idn.ui.pages.signup.conditions.SignupConditionsView;

/**
 * The eligibility conditions: the user ticks both conditions before continuing.
 */
@SuppressLint("ViewConstructor")
public final class EligibilityView extends SignupConditionsView {
    public final EligibilityViewModel viewModel;
    /** The view holds its bound views itself. */
    public final SignupConditionsView binding;

    public EligibilityView(Context context, EligibilityViewModel viewModel) {
        super(context, new SignupConditionsTracker(8));
        this.viewModel = viewModel;
        this.binding = this;
    }
}
