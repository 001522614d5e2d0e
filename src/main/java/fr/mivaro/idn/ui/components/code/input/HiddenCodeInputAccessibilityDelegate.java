package fr.mivaro.idn.ui.components.code.input;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import fr.mivaro.idn.R;

import unnamed.AccessibilityDelegateBase;
import unnamed.AccessibilityNodeInfoWrapper;
import unnamed.SqlFormat;

/**
 * Tells accessibility users whether the toggle will show or hide the digits.
 */
public final class HiddenCodeInputAccessibilityDelegate extends AccessibilityDelegateBase {

    public final HiddenCodeInput input;

    /**
     * Constructor
     *
     * @param view View
     */
    public HiddenCodeInputAccessibilityDelegate(HiddenCodeInput view) {
        super();
        this.input = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // Announced as a Button so the toggle reads as a control.
        SqlFormat.initializeNodeInfo(delegate, host, nodeInfo, Button.class, info);

        String content;
        // The text names the action the tap performs: show when hidden, hide when shown.
        if (this.input.visibilityMode == HiddenCodeInput.VisibilityMode.HIDDEN) {
            content = this.input.getResources().getString(R.string.show_digits);

        } else {
            content = this.input.getResources().getString(R.string.hide_digits);
        }

        info.setSecondaryDescription(content);
    }

}
