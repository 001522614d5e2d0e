package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import fr.mivaro.idn.ui.components.IdTypeCardCheckable;

/**
 * Announces the card with the Button class, and adds state text that matches the checkable's
 * selected flag.
 */
public final class IdTypeCardAccessibilityDelegate extends c1 {

    public final IdTypeCardCheckable checkable;

    public IdTypeCardAccessibilityDelegate(IdTypeCardCheckable checkable) {
        this.checkable = checkable;
    }

    @Override
    public final void d(View view, x1 nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.a;
        Helpers.initializeNodeInfo(a_4, view, info, Button.class, nodeInfo);
        // The state text is read again each time this runs, so it follows the current selection.
        if (checkable.selected) {
            nodeInfo.k(checkable.getResources().getString(R.string.a11y_selected));
        } else {
            nodeInfo.k(checkable.getResources().getString(R.string.a11y_not_selected));
        }
    }
}
