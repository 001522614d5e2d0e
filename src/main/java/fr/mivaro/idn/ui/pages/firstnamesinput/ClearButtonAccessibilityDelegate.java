/*
 * Gives a name row's clear button a spoken description. The description comes from a format
 * resource, filled with the row's 1-based position and the current name text. FirstNamesAdapter
 * installs one of these on each bound row.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ClearButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final FirstNamesInputListView.NameViewHolder holder;

    public ClearButtonAccessibilityDelegate(FirstNamesInputListView.NameViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Position and text are read each time the description is requested, so they follow edits
        // and moves. For a row being removed, getAdapterPosition returns -1, so the shown number
        // is 0.
        info.setContentDescription(this.holder.itemView.getResources().getString(2131886497, this.holder.getAdapterPosition() + 1, this.holder.nameInput.getText()));
    }
}
