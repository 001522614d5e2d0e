/*
 * Gives a name row's remove button a spoken description. The description comes from a format
 * resource, filled with the row's 1-based position and the name in that row. FirstNamesAdapter
 * installs one of these on each bound row.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class RemoveButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final FirstNamesInputListView.NameViewHolder holder;

    public RemoveButtonAccessibilityDelegate(FirstNamesInputListView.NameViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Read each time the description is requested, so the number follows rows above being
        // removed. A row already being removed reports position -1, which shows as 0.
        info.setContentDescription(this.holder.itemView.getResources().getString(2131886499, this.holder.getAdapterPosition() + 1, this.holder.nameInput.getText()));
    }
}
