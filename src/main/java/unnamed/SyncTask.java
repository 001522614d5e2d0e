/*
 * Runnable that saves one consent state through the manager's delegate: it prepares the delegate,
 * then inserts the state when it has no existing entry and updates it otherwise, passing the
 * callback either way.
 */
package unnamed;

public final class SyncTask implements Runnable {
    public final SyncManager owner;
    public final ConsentState request;
    public final SyncCallback callback;

    public SyncTask(SyncManager manager, ConsentState consentState, SyncCallback syncCallback) {
        this.owner = manager;
        this.request = consentState;
        this.callback = syncCallback;
    }

    @Override
    public final void run() {
        SyncManager manager = this.owner;
        manager.delegate.prepare();
        ConsentState consentState = this.request;
        Object existing = consentState.getExistingEntry();
        SyncDelegate delegate = manager.delegate;
        if (existing == null) {
            delegate.insert(consentState, this.callback);
        } else {
            delegate.update(consentState, this.callback);
        }
    }
}
