/*
 * Runs posted work on a lazily created background handler thread named CameraThread. The lock
 * guards all access to the thread and the handler. post starts the thread on first use, which
 * requires openCount to be above zero. stop quits the thread and clears both references, so a
 * later post starts a new one.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThread {
    /**
     * Must be above zero before ensureStarted can create the thread. Nothing in this class changes
     * it.
     */
    public int openCount = 0;
    public static CameraThread instance;
    public Handler handler;
    public final Object lock = new Object();
    public HandlerThread thread;

    /**
     * Does nothing when a handler already exists, even if openCount has since dropped to zero.
     */
    public final void ensureStarted() {
        synchronized (this.lock) {
            if (this.handler == null) {
                if (this.openCount > 0) {
                    HandlerThread handlerThread = new HandlerThread("CameraThread");
                    this.thread = handlerThread;
                    handlerThread.start();
                    this.handler = new Handler(this.thread.getLooper());
                } else {
                    throw new IllegalStateException("CameraThread is not open");
                }
            }
        }
    }

    public final void post(Runnable runnable) {
        synchronized (this.lock) {
            // Java monitors are reentrant, so calling ensureStarted while already holding the lock
            // does not block.
            ensureStarted();
            this.handler.post(runnable);
        }
    }

    public final void stop() {
        synchronized (this.lock) {
            if (this.thread != null) {
                this.thread.quit();
            }
            this.thread = null;
            this.handler = null;
        }
    }
}
