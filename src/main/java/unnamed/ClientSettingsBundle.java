/*
 * Keeps at most one ServiceConnectionEntry per ServiceConfig and lets several client connections
 * share it. bind() either creates an entry, registers the caller and starts binding, or adds the
 * caller to an existing entry. All reads and writes of the map in bind() happen under the map's
 * own lock. The handler's callback is built with this instance.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Keeps track of service connections, keyed by {@link ServiceConfig}.
 */
public final class ClientSettingsBundle extends ClientKeysProvider {

  public final HashMap<ServiceConfig, ServiceConnectionEntry> connections = new HashMap<>();
  public final Context context;
  public volatile ServiceHandler handler;
  public final BindingTracker clock;

  public final long bindTimeoutMs;
  public final long unbindDelayMs;

  public ClientSettingsBundle(Context context, Looper looper) {
    HandlerCallback callback = new HandlerCallback(this);
    // Only the application context is kept, so the bundle does not hold on to the caller's
    // Context.
    this.context = context.getApplicationContext();
    this.handler = new ServiceHandler(looper, callback);
    this.clock = BindingTracker.getInstance();

    this.bindTimeoutMs = DEFAULT_BIND_TIMEOUT_MS;
    this.unbindDelayMs = DEFAULT_UNBIND_DELAY_MS;
  }

  @Override
  public final boolean bind(
      final ServiceConfig serviceName, final ServiceConnectionWrapper serviceConnection,
      final String bindTag, final Executor executor) {
    boolean result;
    synchronized (connections) {
      ServiceConnectionEntry connection = connections.get(serviceName);
      // First bind for this config: the caller is registered before the entry binds, and the entry
      // goes into the map afterwards, all still under the lock.
      if (connection == null) {
        connection = new ServiceConnectionEntry(this, serviceName);
        connection.clients.put(serviceConnection, serviceConnection);
        connection.bind(bindTag, executor);
        connections.put(serviceName, connection);
      } else {
        // Reusing an existing entry first removes any queued handler message with what 0 for this
        // config.
        handler.removeMessages(0, serviceName);
        // A connection may be registered only once per entry, so binding the same connection again
        // throws instead of adding a duplicate.
        if (connection.clients.containsKey(serviceConnection)) {
          throw new IllegalStateException(
              "Trying to bind a GmsServiceConnection that was already connected before.  config="
                  .concat(serviceName.toString()));
        }

        connection.clients.put(serviceConnection, serviceConnection);
        // In state 1 the new client is called back at once with the entry's stored component name
        // and binder. State 2 starts another bind. Any other state only keeps the client
        // registered.
        switch (connection.state) {
          case 1:
            serviceConnection.onServiceConnected(connection.componentName, connection.binder);
            break;
          case 2:
            connection.bind(bindTag, executor);
            break;
          default:
            break;
        }
      }
      // The bound flag is read under the lock, so it reflects this call's changes.
      result = connection.bound;
    }
    return result;
  }

  private static final long DEFAULT_BIND_TIMEOUT_MS = 5000L;
  private static final long DEFAULT_UNBIND_DELAY_MS = 300000L;
}
