package unnamed;

import android.widget.CompoundButton;

import fr.mivaro.idn.ui.pages.signup.conditions.SignupConditionsView;

/**
 * The user can go on only once both conditions are ticked; index says which one changed.
 */
public final class ConditionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SignupConditionsView view;
    public final int index;

    public ConditionCheckedListener(SignupConditionsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        view.button.setEnabled(view.checkbox1.isChecked2() && view.checkbox2.isChecked2());
    }
}
