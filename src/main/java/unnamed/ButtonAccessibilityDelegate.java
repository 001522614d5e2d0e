package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegate {
    public final Context context;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The base node setup with Button.class runs first, so the role description set below is
        // applied afterwards.
        Preconditions.initializeNodeInfo(defaultDelegate, host, nodeInfo, Button.class, info);
        Context context = this.context;
        info.setRoleDescription(context.getString(2131886235));
    }

    public ButtonAccessibilityDelegate(Context context) {
        super();
        this.context = context;
    }
}
