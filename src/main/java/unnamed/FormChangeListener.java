package unnamed;

import fr.mivaro.idn.ui.components.Checkbox;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form.LaPosteAccountCreationFormView;

/**
 * One listener for the account creation form's controls; the index says which one it serves (0 the
 * terms, 1 the marketing opt-in, 2 the civility, 3 a name). Each change recomputes the button.
 */
public final class FormChangeListener implements Checkbox.OnCheckBoxClickListener, SwitchButton.ValueChangedListener,
        LaPosteAccountCreationFormView.InputTextWatcher.ValidationListener {
    public final LaPosteAccountCreationFormView formView;
    public final int index;

    public FormChangeListener(LaPosteAccountCreationFormView formView, int index) {
        this.formView = formView;
        this.index = index;
    }

    @Override
    public void onValueChanged(SwitchButton.SelectedValue value) {
        formView.updateButtonState();
    }
}
