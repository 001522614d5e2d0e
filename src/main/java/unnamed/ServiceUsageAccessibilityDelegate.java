package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import fr.mivaro.idn.ui.components.ServiceUsageCard;

/**
 * Accessibility delegate for a service usage card: the card is announced as a
 * button and described by its title and description.
 */
public final class ServiceUsageAccessibilityDelegate extends AccessibilityDelegateBase {
    public final ServiceUsageCard card;
    public final String title;
    public final String description;

    public ServiceUsageAccessibilityDelegate(ServiceUsageCard card, String title, String description){
        this.card = card;
        this.title = title;
        this.description = description;
    }

    @Override
    public final void onInitializeNodeInfo(View host, AccessibilityNodeInfo2 info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // Initializing with the Button class makes accessibility services announce the card as a
        // button.
        AccessibilityUtils.initNodeInfo(frameworkDelegate, host, nodeInfo, Button.class, info);
        // Formats "title , description" with newlines turned into spaces, then inserts it into the
        // string resource. Example: "Mail , first line second line".
        info.setDescription(
                this.card.getContext()
                        .getString(
                                2131886952,
                                String.format(
                                        "%s , %s",
                                        title,
                                        description.replaceAll("\\n", " ")
                                )
                        )
        );
    }

}
