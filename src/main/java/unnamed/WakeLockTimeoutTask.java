/*
 * Timeout action for a TimedWakeLock: when run, it logs and force-releases the lock if it is still
 * held.
 */
package unnamed;

import android.util.Log;

public final class WakeLockTimeoutTask implements Runnable {
    public final TimedWakeLock lock;

    public WakeLockTimeoutTask(TimedWakeLock timedWakeLock) {
        lock = timedWakeLock;
    }

    @Override
    public final void run() {
        // Locking the lock's monitor makes the held check, the release and the count reset one
        // step for other code that locks it.
        synchronized (lock.monitor) {
            if (lock.isHeld()) {
                Log.e("WakeLock", lock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");

                lock.release();

                // Still held after the release: reset the count to one.
                if (lock.isHeld()) {
                    lock.count = 1;
                    lock.notifyReleased();
                }
            }
        }
    }
}
