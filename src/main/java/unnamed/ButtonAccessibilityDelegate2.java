package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

/**
 * AccessibilityDelegate for button content description override.
 *
 * <p>Provides custom content description for talkback and other accessibility services.
 */
public final class ButtonAccessibilityDelegate2 extends AccessibilityDelegateBase {
  public final BankLogoAdapter.LogoViewHolder callbackData;
  public final ServiceLoginDialog.ServiceProvider serviceData;

  public ButtonAccessibilityDelegate2(
      BankLogoAdapter.LogoViewHolder callback, ServiceLoginDialog.ServiceProvider bank) {
    super();
    callbackData = callback;
    serviceData = bank;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
    AccessibilityNodeInfo nodeInfo = info.info;
    // Exposes the host to accessibility services as a Button before the description is replaced.
    CommonUtils.initNodeInfo(defaultDelegate, host, nodeInfo, Button.class, info);
    // The description is formatted with the service name, using the context of the logo view.
    info.setContentDescription(
        callbackData.logoView.getContext().getString(2131886952, serviceData.serviceName));
  }
}
