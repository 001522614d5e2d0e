package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import unnamed.BaseAccessibilityDelegate;
import unnamed.NodeInfo;

/**
 * Labels the clear button with its 1-based row number and the text it would clear.
 */
public final class ClearButtonAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final FirstNamesInputListView.NameViewHolder holder;

    public ClearButtonAccessibilityDelegate(FirstNamesInputListView.NameViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // Uses the same position and text arguments as the name field, with its own string.
        info.setContentDescription(this.holder.v.getResources().getString(2131886497, this.holder.d() + 1, this.holder.nameInput.getText()));
    }
}
