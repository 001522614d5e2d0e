package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * Reads the masked code input as a text field that says how many digits are typed.
 */
public final class HiddenCodeInputHoverListener extends AccessibilityDelegateCompat {
    public final HiddenCodeInput codeInput;

    public HiddenCodeInputHoverListener(HiddenCodeInput codeInput) {
        this.codeInput = codeInput;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(EditText.class.getName());
        info.setContentDescription("Code à " + codeInput.getCharacterCount() + " chiffres, "
                + codeInput.getValue().length() + " saisis");
    }
}
