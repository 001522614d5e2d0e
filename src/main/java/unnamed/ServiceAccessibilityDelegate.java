package unnamed;

import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;

/** Annonce le bouton d'un service comme un bouton, avec un libellé portant le nom du service. */
public final class ServiceAccessibilityDelegate extends AccessibilityDelegate {
  public final ServiceLoginDialog host;
  public final ServiceLoginDialog.ServiceProvider serviceInfo;
  public ServiceAccessibilityDelegate(ServiceLoginDialog host, ServiceLoginDialog.ServiceProvider serviceInfo) {
    this.host = host;
    this.serviceInfo = serviceInfo;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
    // The resource string is expected to take the service name as its single format argument.
    String string =
        String.format(
            host.getContext().getString(R.string.connection_wizard_sp_button_cta),
            serviceInfo.serviceName);
    // Default initialization comes first so that the content description set after it replaces any
    // default one.
    AccessibilityHelper.initializeNodeInfo(delegate, view, nodeInfo.info, Button.class, nodeInfo);
    nodeInfo.setContentDescription(string);
  }
}
