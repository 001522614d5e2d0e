/*
 * Makes accessibility services present the ID type card as a button and announce whether it is
 * selected. The state text is read from checkable.selected each time node info is built, so it
 * always follows the current selection.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdTypeCardCheckable;

public final class IdTypeCardAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final IdTypeCardCheckable checkable;

    public IdTypeCardAccessibilityDelegate(IdTypeCardCheckable checkable) {
        this.checkable = checkable;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        // Reporting the Button class makes screen readers announce the card as a button.
        nodeInfo.setClassName(Button.class.getName());
        if (checkable.selected) {
            nodeInfo.setStateDescription(checkable.getResources().getString(R.string.a11y_selected));
        } else {
            nodeInfo.setStateDescription(checkable.getResources().getString(R.string.a11y_not_selected));
        }
    }
}
