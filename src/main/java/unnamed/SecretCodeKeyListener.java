package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Accessibility of the secret code input: it is announced as a text field. */
public final class SecretCodeKeyListener extends AccessibilityDelegateCompat {
    public final Context context;

    public SecretCodeKeyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(EditText.class.getName());
    }
}
