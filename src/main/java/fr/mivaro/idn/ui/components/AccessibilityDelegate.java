/*
 * Accessibility delegate that keeps the base class's node setup and then reports the host's class
 * name as Button, so accessibility services treat the host view as a button rather than as its
 * real view class.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Describes the host to accessibility services as a button
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }
}
