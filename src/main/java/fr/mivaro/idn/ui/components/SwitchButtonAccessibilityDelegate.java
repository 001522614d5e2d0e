/*
 * Builds the accessibility node for a three-state switch so that screen readers announce it as a
 * button whose description follows the switch. The text depends on whether the switch is animating
 * and, if not, on its selected value. The switch and the context are captured at construction and
 * read again each time the node is initialized.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.R;

public final class SwitchButtonAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final SwitchButtonThreeState switchButton;

    public final Context context;

    /**
     * Constructor
     *
     * @param view View
     */
    public SwitchButtonAccessibilityDelegate(SwitchButtonThreeState view, Context context) {
        super();
        this.switchButton = view;
        this.context = context;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Reporting the Button class name makes accessibility services treat the host as a button
        // rather than as a plain view.
        info.setClassName(Button.class.getName());


        // While the switch's animate flag is set, the selected value is not consulted and the
        // animating description is used instead.
        if (this.switchButton.animate) {
            String content = this.context.getString(R.string.switch_description_animating_to_light);
            info.setContentDescription(content);

        } else {
            int content;
            // RIGHT maps to the light-mode text and LEFT to the dark-mode text. Any other value
            // falls through to the automatic-mode text.
            if (this.switchButton.getValue() == SwitchButtonThreeState.SelectedValue.RIGHT) {
                info.setContentDescription(this.switchButton.getContext().getString(R.string.switch_description_light_mode));

            } else if (this.switchButton.getValue() == SwitchButtonThreeState.SelectedValue.LEFT) {
                info.setContentDescription(this.switchButton.getContext().getString(R.string.switch_description_dark_mode));

            } else {
                content = R.string.switch_description_automatic_mode;

                info.setContentDescription(this.context.getString(content));
            }
        }
    }

}
