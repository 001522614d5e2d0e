/*
 * Listens for adapter data changes and has the host's RecyclerView announce the current item count
 * from the host's itemCounter for accessibility.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AccessibilityAnnouncer extends RecyclerView.AdapterDataObserver {
    public final AnnouncerHost host;

    public AccessibilityAnnouncer(AnnouncerHost announcerHost) {
        super();
        this.host = announcerHost;
    }

    @Override
    public final void onChanged() {
        AnnouncerHost announcerHost = this.host;
        int itemCount = announcerHost.itemCounter.getCount();
        RecyclerView recyclerView = (RecyclerView) announcerHost.holder.recyclerView;
        // Zero uses its own string; above zero the plural lookup gets the count twice, as quantity
        // and as format argument, e.g. 3 and 3.
        String announcement = itemCount > 0 ? announcerHost.getResources().getQuantityString(R.plurals.accessibility_cell_count, itemCount, Integer.valueOf(itemCount)) : announcerHost.getResources().getString(R.string.accessibility_cell_count_zero);
        recyclerView.announceForAccessibility(announcement);
    }
}
