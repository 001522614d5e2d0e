/*
 * When the observed value changes, it must be a List, which becomes the items of the map
 * controller's marker adapter before refresh() is called.
 */
package unnamed;

import java.util.List;

public final class ListUpdateListener implements ValueObserver {

    // Member data
    public final PostOfficeMapFragment owner;

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        PostOfficeListAdapter adapter = owner.mapController.markerAdapter;
        adapter.items = list;
        adapter.refresh();
    }

    public ListUpdateListener(PostOfficeMapFragment owner) {
        this.owner = owner;
    }
}
