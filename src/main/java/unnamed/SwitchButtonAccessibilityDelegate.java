/*
 * Adds a SwitchButtonButton's activated state to its accessibility node. After the delegate fills
 * the default info, the node is marked selected when the button is activated. j then receives an
 * empty string when the button is activated, and otherwise a space followed by a string resource
 * from the button's context.
 */
package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.SwitchButtonButton;

public final class SwitchButtonAccessibilityDelegate extends AccessibilityDelegate {
    public final SwitchButtonButton switchButton;

    public SwitchButtonAccessibilityDelegate(SwitchButtonButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
        SwitchButtonButton switchButtonButton = this.switchButton;
        accessibilityNodeInfoCompat.a.setSelected(switchButtonButton.isActivated());
        accessibilityNodeInfoCompat.j(switchButtonButton.isActivated() ? "" : String.format(" %s", switchButtonButton.getContext().getString(2131886668)));
    }
}
