/*
 * Runs as a Callable that builds a TokenResult from the messaging instance, token store, heartbeat
 * info, context and executor. Along with them it passes an InstanceIdStore that is shared
 * process-wide. The store is found through a static weak reference under a lock on the
 * InstanceIdStore class. If the reference is missing or cleared, a new store is built over the
 * "com.google.android.gms.appid" shared preferences with the same executor. That store is
 * initialized and then published.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

final public class TokenCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final SettingsStore tokenStore;
    public final HeartbeatInfo settings;

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        SettingsStore tokenStore = this.tokenStore;
        HeartbeatInfo settings = this.settings;
        InstanceIdStore store;
        // The class lock makes concurrent calls agree on one store instead of each building its
        // own.
        synchronized (InstanceIdStore.class) {
            Reference reference = InstanceIdStore.instanceReference;
            if (reference != null) {
                store = (InstanceIdStore) reference.get();
            } else {
                store = null;
            }
            // The weak reference can be cleared by garbage collection once no TokenResult holds
            // the store, so null here means rebuild.
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new InstanceIdStore(sharedPreferences, executor);
                // The store is initialized before the reference is set, so other callers never
                // receive a store that has not been initialized.
                store.initialize();
                InstanceIdStore.instanceReference = new WeakReference<>(store);
            }
        }
        return new TokenResult(messaging, tokenStore, store, settings, context, executor);
    }

    /**
     * The arguments come in a different order from the fields; the executor arrives as a
     * ScheduledThreadPoolExecutor and is kept as a ScheduledExecutorService.
     */
    public TokenCallable(Context context, FirebaseMessaging firebaseMessaging, HeartbeatInfo heartbeatInfo, SettingsStore tokenStore, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.tokenStore = tokenStore;
        this.settings = heartbeatInfo;
    }
}
