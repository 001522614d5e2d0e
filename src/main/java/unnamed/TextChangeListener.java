/*
 * Forwards value changes from a switch button or text input to the presenter, ignoring the new
 * value and asking it to recompute its state.
 */
package unnamed;

import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.TextInput;

public final class TextChangeListener
        implements SwitchButton.ValueChangedListener, TextInput.ValueListener {

    public final TextPresenter presenter;

    public TextChangeListener(TextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValueChanged(String value) {
        this.presenter.updateState();
    }
}
