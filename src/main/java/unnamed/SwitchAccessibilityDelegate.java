package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.SettingsSwitchButton;

public final class SwitchAccessibilityDelegate extends ViewAccessibilityDelegate {
   public final SettingsSwitchButton switchButton;

   public SwitchAccessibilityDelegate(SettingsSwitchButton switchButton) {
      super();
      this.switchButton = switchButton;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper nodeInfo) {
      AccessibilityNodeInfo info = nodeInfo.info;
      // The default node info is filled first, then its content description is replaced.
      this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info);
      SettingsSwitchButton button = this.switchButton;
      StringBuilder description = new StringBuilder();
      // Reads the title, then ". ", then the description, for example "Title. Description".
      description.append(((TextView) button.binding.titleLabel).getText().toString());
      description.append(". ");
      description.append(((TextView) button.binding.descriptionLabel).getText().toString());
      nodeInfo.setContentDescription(description.toString());
   }
}
