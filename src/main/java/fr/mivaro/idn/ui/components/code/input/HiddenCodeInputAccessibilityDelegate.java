/*
 * Describes the digits toggle button to accessibility services as a button whose label names the
 * action a tap would perform. The label is read from the input's visibilityMode whenever the node
 * is initialized.
 */
package fr.mivaro.idn.ui.components.code.input;

import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class HiddenCodeInputAccessibilityDelegate extends AccessibilityDelegateCompat {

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
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Reporting the Button class name makes the toggle be announced as a button.
        info.setClassName(Button.class.getName());

        String content;
        // The label describes the action, not the current state. While the digits are hidden the
        // button offers to show them, and otherwise it offers to hide them.
        if (this.input.visibilityMode == HiddenCodeInput.VisibilityMode.HIDDEN) {
            content = this.input.getResources().getString(R.string.show_digits);

        } else {
            content = this.input.getResources().getString(R.string.hide_digits);
        }

        info.setContentDescription(content);
    }

}
