/*
 * Base row holder for a group header in an expandable list. A click flips the group's expanded
 * flag in the list's SparseBooleanArray. It then tells the adapter's observable that the group's
 * children were inserted or removed.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ExpandableGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ExpandableListener listener;

    public ExpandableGroupViewHolder(View itemView) {
        super(itemView);
        // The holder registers itself as the row's click handler, so taps reach onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The click does nothing until a listener has been assigned.
        if (this.listener != null) {
            ExpandableHolder holder = (ExpandableHolder) listener;

            int flatPos = this.d();
            final LoadResult result = holder.result;
            ExpandableList groupList = (ExpandableList) result.groupList;
            ExpandableListPosition pos = groupList.getExpandableListPosition(flatPos);
            SparseBooleanArray expanded = (SparseBooleanArray) groupList.expanded;
            ExpandCollapseListener callback = (ExpandCollapseListener) result.callback;
            // The flag is written before the notification is sent, so the adapter already sees the
            // new state when it is called.
            if (expanded.get(pos.groupPos)) {
                expanded.put(pos.groupPos, false);
                if (callback != null) {
                    int groupStart = 0;
                    // Sums the visible counts of earlier groups to find where this group starts.
                    // If those groups report 1 and 3, groupStart is 4 and the children begin at
                    // position 5.
                    for (int i = 0; i < pos.groupPos; i++) {
                        groupStart += groupList.getVisibleCount(i);
                    }
                    // the children follow directly after the group row
                    int firstChild = groupStart + 1;
                    List items = ((ExpandableGroup) ((List) groupList.groups).get(pos.groupPos)).items;
                    // A group with a null item list notifies a range of 0.
                    int count = items != null ? items.size() : 0;
                    ((ExpandableHolder) callback).dataObservable.notifyRangeRemoved(firstChild, count);
                }
            } else {
                expanded.put(pos.groupPos, true);
                if (callback != null) {
                    // Same start calculation as the collapse branch; earlier groups are unchanged,
                    // so their counts still hold.
                    int groupStart = 0;
                    for (int i = 0; i < pos.groupPos; i++) {
                        groupStart += groupList.getVisibleCount(i);
                    }
                    // the children follow directly after the group row
                    int firstChild = groupStart + 1;
                    List items = ((ExpandableGroup) ((List) groupList.groups).get(pos.groupPos)).items;
                    int count = items != null ? items.size() : 0;
                    ((ExpandableHolder) callback).dataObservable.notifyRangeInserted(firstChild, count);
                }
            }
        }
    }
}
