package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

/**
 * Gives the host view a fixed content description, applied after the shared node setup.
 */
public final class AccessibilityTextDelegate extends AccessibilityDelegate {
    public final String text;

    public AccessibilityTextDelegate(String str) {
        this.text = str;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        Intrinsics.checkNotNullParameter(view, "host");
        AccessibilityNodeInfo nodeInfo = accessibilityNodeInfoCompat.mInfo;
        SqlFormat.checkView(imageKey, view, nodeInfo, ImageView.class, accessibilityNodeInfoCompat);
        // This is set after the call above, so the node reports this text.
        accessibilityNodeInfoCompat.setContentDescription(this.text);
    }
}
