/*
 * Makes accessibility services read a settings switch as its title and message together. The
 * content description is set to "title. message".
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.SettingsSwitchButton;

public final class SwitchAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final SettingsSwitchButton switchButton;

   public SwitchAccessibilityDelegate(SettingsSwitchButton switchButton) {
      super();
      this.switchButton = switchButton;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
      // super runs first, so the default node info is filled in before the description replaces
      // its content description.
      super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      SettingsSwitchButton button = this.switchButton;
      StringBuilder description = new StringBuilder();
      // For example, title "Alerts" and message "On" give "Alerts. On".
      description.append(button.binding.title.getText().toString());
      description.append(". ");
      description.append(button.binding.message.getText().toString());
      nodeInfo.setContentDescription(description.toString());
   }
}
