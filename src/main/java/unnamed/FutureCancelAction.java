/*
 * On dismissal, removes a key from the pending-request map and cancels the matching scheduled
 * future without interrupting it.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureCancelAction implements DismissListener {
    public final Object owner;
    public final Object key;
    public final Object future;

    public FutureCancelAction(Object owner, Object key, Object future) {
        this.owner = owner;
        this.key = key;
        this.future = future;
    }

    @Override
    public final void onDismiss(final TaskHandle task) {
        final PendingRequests requests = (PendingRequests) this.owner;
        final String s = (String) this.key;
        final Future scheduledFuture = (ScheduledFuture) this.future;
        // The removal locks the entries map itself, so it is ordered with other code holding that
        // lock; cancel(false) lets an already running task finish.
        synchronized (requests.entries) {
            requests.entries.remove(s);
        }
        scheduledFuture.cancel(false);
    }
}
