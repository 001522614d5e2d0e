/*
 * Receives marker click, long-click and drag callbacks from a MarkerMap and forwards each one to
 * the listener set on the entry that collectionsByObject maps the marker to. Markers with no
 * entry, or whose entry lacks that listener, are ignored.
 */
package unnamed;

/** Forwards marker callbacks to the listeners of the collection that holds the marker. */
public final class ListenerDispatcher extends MapObjectRegistry<MapMarker, ListenerDispatcher.ListenerEntry> implements MarkerMap.ClickListener, MarkerMap.LongClickListener, MarkerMap.WindowListener, MarkerMap.WindowAdapter, MarkerMap.DragListener
{
    public ListenerDispatcher(MarkerMap map)
    {
        super(map);
    }

    @Override
    public final void onDrag(MapMarker marker)
    {
        ListenerEntry listenerEntry = (ListenerDispatcher.ListenerEntry) collectionsByObject.get(marker);
        if (listenerEntry != null && listenerEntry.dragListener != null)
        {
            listenerEntry.dragListener.onDrag(marker);
        }
    }

    @Override
    public final boolean onLongClick(MapMarker marker)
    {
        ListenerDispatcher.ListenerEntry listenerentry = (ListenerDispatcher.ListenerEntry)collectionsByObject.get(marker);
        if (listenerentry != null && listenerentry.longClickListener != null)
        {
            // A long click reports the listener's answer; with no entry or listener it returns
            // false, leaving the event unhandled.
            return listenerentry.longClickListener.onLongClick(marker);
        } else
        {
            return false;
        }
    }

    @Override
    public final void onClick(MapMarker marker)
    {
        ListenerDispatcher.ListenerEntry listenerentry = (ListenerDispatcher.ListenerEntry)collectionsByObject.get(marker);
        if (listenerentry != null && listenerentry.clickListener != null)
        {
            listenerentry.clickListener.onClick(marker);
            return;
        }
        return;
    }

    /**
     * Holds the listeners for one collection; any of them may be null, which the dispatch methods
     * check before calling.
     */
    public final class ListenerEntry extends MapObjectRegistry.ObjectCollection
    {

        public MarkerMap.ClickListener clickListener;
        public MarkerMap.DragListener dragListener;
        public MarkerMap.LongClickListener longClickListener;
    }

}
