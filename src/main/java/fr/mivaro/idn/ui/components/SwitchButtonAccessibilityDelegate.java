package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import fr.mivaro.idn.R;

import unnamed.AccessibilityDelegateBase;
import unnamed.AccessibilityNodeInfoWrapper;
import unnamed.SqlFormat;

/**
 * Builds the spoken description of the three-state switch from its current selection.
 */
public final class SwitchButtonAccessibilityDelegate extends AccessibilityDelegateBase {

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
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // Marks the node as a Button so accessibility services announce it as a control.
        SqlFormat.initializeNodeInfo(delegate, host, nodeInfo, Button.class, info);


        // While the switch animates, the animating text is read instead of the selected value.
        if (this.switchButton.animate) {
            String content = this.context.getString(R.string.switch_description_animating_to_light);
            info.setDescription(content);

        } else {
            int content;
            if (this.switchButton.getValue() == SwitchButtonThreeState.SelectedValue.RIGHT) {
                info.setDescription(this.switchButton.getContext().getString(R.string.switch_description_light_mode));

            } else if (this.switchButton.getValue() == SwitchButtonThreeState.SelectedValue.LEFT) {
                info.setDescription(this.switchButton.getContext().getString(R.string.switch_description_dark_mode));

            } else {
                // Any value other than RIGHT or LEFT falls through to the automatic-mode
                // description.
                content = R.string.switch_description_automatic_mode;

                info.setDescription(this.context.getString(content));
            }
        }
    }

}
