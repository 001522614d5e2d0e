package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

/**
 * Reads the country calling code button as a button that changes the calling code.
 */
public final class AccessibilityHandler extends AccessibilityDelegateCompat {
    public final PhoneNumberInput input;

    public AccessibilityHandler(PhoneNumberInput input) {
        this.input = input;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName("android.widget.Button");
        info.setContentDescription("Indicatif pays " + input.getCountryCallingCode() + ", modifier");
    }
}
