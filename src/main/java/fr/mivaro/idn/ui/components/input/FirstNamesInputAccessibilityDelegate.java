package fr.mivaro.idn.ui.components.input;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Reads the first names field as one button: its label, then the names entered so far.
 */
public final class FirstNamesInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final FirstNamesInput input;

    public FirstNamesInputAccessibilityDelegate(FirstNamesInput input) {
        this.input = input;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        CharSequence label = ((TextView) input.binding.labelView).getText();
        String[] names = input.getFirstNames();
        info.setContentDescription(names.length == 0 ? label : label + ", " + String.join(", ", names));
    }
}
