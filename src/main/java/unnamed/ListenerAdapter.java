package unnamed;

import fr.mivaro.idn.ui.components.SwitchButtonThreeState;

/**
 * Listener of a switch's value; the kind tells which screen it serves (10: a settings switch,
 * which hands the new value on to its own listener).
 */
public final class ListenerAdapter implements SwitchButtonThreeState.ValueChangedListener {
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValueChanged(SwitchButtonThreeState.SelectedValue value) {
        switch (kind) {
            case 10:
            default:
                ((SwitchButtonThreeState.ValueChangedListener) target).onValueChanged(value);
                break;
        }
    }
}
