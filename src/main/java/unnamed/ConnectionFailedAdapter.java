/*
 * Passes each connection-failure result from BaseClient's callback straight on to the wrapped
 * ConnectionFailedListener, unchanged and with no checks of its own.
 */
package unnamed;

public final class ConnectionFailedAdapter implements BaseClient.ConnectionFailedCallback {
    public final ConnectionFailedListener listener;

    public ConnectionFailedAdapter(ConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
