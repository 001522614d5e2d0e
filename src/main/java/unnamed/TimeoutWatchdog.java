/*
 * Thread that starts itself on construction and waits on a one-count latch for up to
 * timeoutMillis. If the latch is not counted down in time, or the wait is interrupted, it stops
 * the engine when it can still be reached and sets timedOut.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {

    /**
     * The weak reference lets the engine be collected while the watchdog waits; a collected engine
     * is not stopped, and timedOut stays false.
     */
    public final WeakReference<Engine> engineRef;

    public final long timeoutMillis;

    public final CountDownLatch latch;

    public boolean timedOut;

    public TimeoutWatchdog(final Engine engine, final long timeoutMillis) {
        this.engineRef = new WeakReference<>(engine);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Starting here means the countdown begins as soon as the object is constructed.
        this.start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the timeout elapses before the count reaches zero.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                final Engine engine = this.engineRef.get();
                if (engine != null) {
                    engine.stop();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException ignored) {
            Engine engine = this.engineRef.get();
            if (engine != null) {
                engine.stop();
                this.timedOut = true;
            }
        }
    }
}
