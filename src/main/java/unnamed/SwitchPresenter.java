package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SettingsSwitchButton;
import fr.mivaro.idn.ui.components.SwitchButtonThreeState;

/**
 * Pop-in of a settings switch, closed by its close button. Its buttons set the switch themselves
 * (suppressEvents is raised meanwhile so that the switch's own events are not taken for the
 * user's), publish the value chosen in stateHolder and close the pop-in 400 ms later (refresh).
 */
public class SwitchPresenter extends BaseBottomDialog {
    public static final int DEFAULT_FLAGS = 0;

    /** Views of the pop-in. */
    public static final class Binding {
        public final SettingsSwitchButton settingsSwitch;

        Binding(SettingsSwitchButton settingsSwitch) {
            this.settingsSwitch = settingsSwitch;
        }
    }

    public final Binding binding;
    /** The value chosen, observed by whoever opened the pop-in. */
    public final MutableLiveData<Boolean> stateHolder;
    /** Raised while a button moves the switch, so that the switch's events are ignored. */
    public boolean suppressEvents;
    /** Whether the switch stands on its right (on) side. */
    public boolean rightSelected;

    public SwitchPresenter(Context context) {
        this(context, new MutableLiveData<>());
    }

    public SwitchPresenter(Context context, MutableLiveData<Boolean> stateHolder) {
        super(context);
        this.stateHolder = stateHolder;
        setContentView(R.layout.dialog_switch_presenter);
        binding = new Binding((SettingsSwitchButton) findViewById(R.id.settings_switch));
        Boolean current = stateHolder.getValue();
        rightSelected = current != null && current;
        SwitchButtonThreeState switchButton = binding.settingsSwitch.binding.switchButton;
        switchButton.setState(rightSelected ? SwitchButtonThreeState.SelectedValue.RIGHT : SwitchButtonThreeState.SelectedValue.LEFT, false);
    }

    /** The user moved the switch: the value it now shows is the one chosen. */
    public void update() {
        stateHolder.setValue(rightSelected);
    }

    /** Runs 400 ms after a button set the switch: the switch's events count again, the pop-in closes. */
    public void refresh() {
        suppressEvents = false;
        dismiss();
    }
}
