package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import unnamed.BaseAccessibilityDelegate;
import unnamed.NodeInfo;

/**
 * Labels the remove button with its 1-based row number and the name it would remove.
 */
public final class RemoveButtonAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final FirstNamesInputListView.NameViewHolder holder;

    public RemoveButtonAccessibilityDelegate(FirstNamesInputListView.NameViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // The row number is recomputed on each request, so it stays correct after rows move.
        info.setContentDescription(this.holder.v.getResources().getString(2131886499, this.holder.d() + 1, this.holder.nameInput.getText()));
    }
}
