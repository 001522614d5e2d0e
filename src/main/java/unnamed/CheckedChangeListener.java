package unnamed;

import android.widget.CompoundButton;

import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosView;

/**
 * The continue button of the AR24 terms is enabled only while they are accepted.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Ar24TosView view;

    public CheckedChangeListener(Ar24TosView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        view.button.setEnabled(checked);
    }
}
