package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.ServiceUsageCard;

/** A service card is read as one button: the service's name and what it is used for. */
public final class ServiceUsageCardAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ServiceUsageCard card;
    public final String serviceName;
    public final String serviceNameReadable;

    public ServiceUsageCardAccessibilityDelegate(ServiceUsageCard card, String serviceName, String serviceNameReadable) {
        this.card = card;
        this.serviceName = serviceName;
        this.serviceNameReadable = serviceNameReadable;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        info.setContentDescription(serviceName != null ? serviceName + ", " + serviceNameReadable : serviceNameReadable);
    }
}
