package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.input.TextInput;

/** Reads a text input's edit text with its label as its name. */
public final class TextInputDelegate extends AccessibilityDelegateCompat {
    public final TextInput input;

    public TextInputDelegate(TextInput input) {
        this.input = input;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        CharSequence label = ((TextView) input.views.third).getText();
        if (!TextUtils.isEmpty(label)) {
            info.setHintText(label);
        }
    }
}
