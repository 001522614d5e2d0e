package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Context context;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The base node setup as a Button runs first, so the role description set below is
        // applied afterwards.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        Context context = this.context;
        info.setRoleDescription(context.getString(2131886235));
    }

    public ButtonAccessibilityDelegate(Context context) {
        super();
        this.context = context;
    }
}
