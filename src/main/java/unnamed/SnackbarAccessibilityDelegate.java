/*
 * Lets accessibility services dismiss a transient bottom bar: its node gets the dismiss action and
 * is marked dismissable, and performing that action calls a() on the bar.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate
extends AccessibilityDelegateBase {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        View.AccessibilityDelegate originalDelegate = this.originalDelegate;
        AccessibilityNodeInfo info = nodeInfo.info;
        // The wrapped platform delegate fills the node first, so the dismiss action is added on
        // top of its defaults.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        // 1048576 is the dismiss action id
        nodeInfo.addAction(1048576);
        info.setDismissable(true);
    }

    @Override
    public final boolean onPerformAccessibilityAction(View view, int n, Bundle bundle) {
        // Only the dismiss id is handled here and reported as handled; any other action goes to
        // the base class.
        if (n == 1048576) {
            this.bar.a();
            return true;
        }
        return super.onPerformAccessibilityAction(view, n, bundle);
    }
}
