package unnamed;

import android.widget.CompoundButton;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

/**
 * The terms can be accepted only once their box is ticked.
 */
public final class TosCheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final TosView view;

    public TosCheckboxListener(TosView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        view.button.setEnabled(checked);
    }
}
