/*
 * Sets the spoken label of a service usage card from a string resource. The resource is formatted
 * with "title , description", with each line break in the description turned into a space.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.ServiceUsageCard;

/**
 * Accessibility delegate for a service usage card: the card is announced as a
 * button and described by its title and description.
 */
public final class ServiceUsageAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ServiceUsageCard card;
    public final String title;
    public final String description;

    public ServiceUsageAccessibilityDelegate(ServiceUsageCard card, String title, String description){
        this.card = card;
        this.title = title;
        this.description = description;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node setup runs first, so the class name and description set below replace
        // its values.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        // Example: title "Mail" and description "Used\nyesterday" give "Mail , Used yesterday",
        // which fills the resource's format argument.
        info.setContentDescription(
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
