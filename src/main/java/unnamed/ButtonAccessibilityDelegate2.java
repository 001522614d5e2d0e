/*
 * Makes accessibility services treat the host view as a button and announce it with a string
 * resource formatted with the provider's serviceName. The Context for that lookup comes from the
 * holder's logoView, so that view must be set before node info is built.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * AccessibilityDelegate for button content description override.
 *
 * <p>Provides custom content description for talkback and other accessibility services.
 */
public final class ButtonAccessibilityDelegate2 extends AccessibilityDelegateCompat {
  public final BankLogoAdapter.LogoViewHolder callbackData;
  public final ServiceLoginDialog.ServiceProvider serviceData;

  public ButtonAccessibilityDelegate2(
      BankLogoAdapter.LogoViewHolder callback, ServiceLoginDialog.ServiceProvider bank) {
    super();
    callbackData = callback;
    serviceData = bank;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // The default node info is kept, and only the class name and the content description are
    // overridden on top of it.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setClassName(Button.class.getName());
    info.setContentDescription(
        callbackData.logoView.getContext().getString(2131886952, serviceData.serviceName));
  }
}
