package fr.mivaro.idn.ui.components;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import unnamed.AccessibilityDelegateBase;
import unnamed.NodeInfoWrapper;
import unnamed.SqlFormat;

/**
 * Makes its host announce itself as a Button to accessibility services.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void initializeNodeInfo(View host, NodeInfoWrapper info) {
        final AccessibilityNodeInfo superInfo = info.nodeInfo;

        // Describes the host to accessibility services as a button
        SqlFormat.initializeAsClass(
                buttonId,
                host,
                superInfo,
                Button.class,
                info
        );
    }
}
