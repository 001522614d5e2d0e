/*
 * Accessibility delegate that makes its host view report the ImageView class name and a fixed
 * content description given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityTextDelegate extends AccessibilityDelegateCompat {
    public final String text;

    public AccessibilityTextDelegate(String text) {
        this.text = text;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The host is announced as an image, then described by this text.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The superclass fills the node first, so these two settings replace whatever the host
        // itself reported.
        accessibilityNodeInfoCompat.setClassName(ImageView.class.getName());
        accessibilityNodeInfoCompat.setContentDescription(this.text);
    }
}
