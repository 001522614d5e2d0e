/*
 * Accessibility delegate that first lets the wrapped original delegate set up the node, then
 * passes string resource 2131886819, read from the owner view's context, to the node's k method.
 */
package unnamed;

import android.view.View;

public final class ContentDescriptionDelegate extends AccessibilityDelegateCompat {
    public final DescribedView owner;

    public ContentDescriptionDelegate(DescribedView view) {
        this.owner = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, info.mInfo);
        info.k(this.owner.getContext().getString(2131886819));
    }
}
