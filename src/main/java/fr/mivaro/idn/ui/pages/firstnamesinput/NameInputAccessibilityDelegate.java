/*
 * Gives a name row's text field a spoken description. The description comes from a format
 * resource, filled with the row's 1-based position and the text currently typed. FirstNamesAdapter
 * installs one of these on each bound row.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NameInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final FirstNamesInputListView.NameViewHolder holder;

    public NameInputAccessibilityDelegate(FirstNamesInputListView.NameViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Read each time the description is requested, so the number and text stay current. A row
        // being removed reports position -1, which shows as 0.
        info.setContentDescription(this.holder.itemView.getResources().getString(2131886498, this.holder.getAdapterPosition() + 1, this.holder.nameInput.getText()));
    }
}
