package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.code.input.CodeInput;

/**
 * Reads the code input as a text field that says how many characters are typed.
 */
public final class CodeInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CodeInput codeInput;

    public CodeInputAccessibilityDelegate(CodeInput codeInput) {
        this.codeInput = codeInput;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(EditText.class.getName());
        info.setContentDescription("Code à " + codeInput.getCharacterCount() + " caractères, "
                + codeInput.getValue().length() + " saisis");
    }
}
