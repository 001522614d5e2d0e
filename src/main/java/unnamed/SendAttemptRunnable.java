/*
 * Runs one delivery attempt for an event through the transport. It first enqueues a
 * CallbackAdapter built from the transport's context. It then sends at once if an active network
 * is connected, and otherwise enqueues a DeferRunnable that carries the same attempt number. A
 * SynchronizationException passes the event to the retry scheduler.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class SendAttemptRunnable implements Runnable {
    public final av2 transport;
    public final vq2 event;
    public final int attempt;
    public final Runnable callback;

    public SendAttemptRunnable(av2 transport, oh event, int attempt, Runnable callback) {
        this.transport = transport;
        this.event = event;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        vq2 event = this.event;
        int i = this.attempt;
        Runnable runnable = this.callback;
        av2 transportImpl = this.transport;
        EventQueue eventQueue = transportImpl.queue;
        try {
            di0 transportContext = transportImpl.context;
            // A null context throws NullPointerException here, which is not caught below and
            // propagates after the callback runs.
            Objects.requireNonNull(transportContext);
            eventQueue.enqueue(new CallbackAdapter(0, transportContext));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) transportImpl.androidContext.getSystemService("connectivity")).getActiveNetworkInfo();
            // No active network (null info) counts as offline, the same as a network that is not
            // connected.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                eventQueue.enqueue(new DeferRunnable(i, 0, transportImpl, event));
            } else {
                transportImpl.send(event, i);
            }
        } catch (SynchronizationException unused) {
            // Only this path raises the attempt number: attempt 2 is deferred as 2 but rescheduled
            // as 3.
            transportImpl.retryScheduler.schedule(event, i + 1);
        } finally {
            // The callback runs on every exit: send, deferral, retry scheduling or an uncaught
            // exception.
            runnable.run();
        }
    }
}
