package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import unnamed.BaseAccessibilityDelegate;
import unnamed.NodeInfo;

/**
 * Reads out the name field with its 1-based position and current text.
 */
public final class NameInputAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final FirstNamesInputListView.NameViewHolder holder;

    public NameInputAccessibilityDelegate(FirstNamesInputListView.NameViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // Position is shown from 1, so the first field is announced as number 1.
        info.setContentDescription(this.holder.v.getResources().getString(2131886498, this.holder.d() + 1, this.holder.nameInput.getText()));
    }
}
