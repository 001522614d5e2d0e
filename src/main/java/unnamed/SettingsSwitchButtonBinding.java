package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.SwitchButtonThreeState;

/**
 * Views of view_settings_switch_button: icon, three-state switch, title and message.
 */
public final class SettingsSwitchButtonBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    public final SwitchButtonThreeState switchButton;
    public final TextView title;
    public final TextView message;

    public SettingsSwitchButtonBinding(ConstraintLayout rootView, AppCompatImageView icon, SwitchButtonThreeState switchButton, TextView title, TextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.switchButton = switchButton;
        this.title = title;
        this.message = message;
    }

    public View getRoot() {
        return rootView;
    }
}
