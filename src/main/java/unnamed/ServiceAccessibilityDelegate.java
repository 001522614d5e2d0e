/*
 * Describes a service's button to accessibility services; Android calls
 * onInitializeAccessibilityNodeInfo when it builds the node for that view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.R;

/** Annonce le bouton d'un service comme un bouton, avec un libellé portant le nom du service. */
public final class ServiceAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final ServiceLoginDialog host;
  public final ServiceLoginDialog.ServiceProvider serviceInfo;
  public ServiceAccessibilityDelegate(ServiceLoginDialog host, ServiceLoginDialog.ServiceProvider serviceInfo) {
    this.host = host;
    this.serviceInfo = serviceInfo;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
    String string =
        String.format(
            host.getContext().getString(R.string.service_usage_accessibility_delegate_string),
            serviceInfo.serviceName);
    // The base class fills the node first; the class name and description set after it replace
    // what it wrote, so readers announce a Button with the formatted label.
    super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
    nodeInfo.setClassName(Button.class.getName());
    nodeInfo.setContentDescription(string);
  }
}
