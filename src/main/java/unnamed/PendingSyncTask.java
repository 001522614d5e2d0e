/*
 * Clears an event queue's pending list when it has items and the network monitor reports online.
 * Processed items are collected first and removed in one removeAll after the loop, so the list is
 * never changed while it is being iterated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingSyncTask implements Runnable {
    public final EventQueue queue;

    public PendingSyncTask(EventQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        EventQueue queue = this.queue;
        if (queue.pending.size() > 0 && NetworkContext.getInstance().monitor.isOnline()) {
            try {
                ArrayList handled = new ArrayList();
                Iterator it = queue.pending.iterator();
                while (it.hasNext()) {
                    QueuedEvent item = (QueuedEvent) it.next();
                    // With the network online and the queue not OFFLINE, every item is removed.
                    // Otherwise removal stops after the first item with a nonzero status, e.g.
                    // statuses 0, 2, 0 remove the first two.
                    if (item.getStatus() != 0 && (!NetworkContext.getInstance().monitor.isOnline() || queue.state == WorkState.OFFLINE)) {
                        handled.add(item);
                        break;
                    }
                    handled.add(item);
                }
                queue.pending.removeAll(handled);
            } catch (Exception e) {
                EventLogger.getInstance().getClass();
                // Any exception is logged at level 7 with its message, and a null message becomes
                // the text null.
                EventLogger.log(7, e.getMessage() + "");
            }
        }
    }
}
