package unnamed;

import android.view.View;
import android.widget.Switch;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.SettingsSwitchButton;
import fr.mivaro.idn.ui.components.SwitchButtonThreeState;

/**
 * Announces the message of a settings switch row as that switch: checked when the switch is on
 * its right (activated) side.
 */
public final class SwitchMessageAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final SettingsSwitchButton switchButton;

    public SwitchMessageAccessibilityDelegate(SettingsSwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        nodeInfo.setClassName(Switch.class.getName());
        nodeInfo.setCheckable(true);
        nodeInfo.setChecked(switchButton.getValue() == SwitchButtonThreeState.SelectedValue.RIGHT);
    }
}
