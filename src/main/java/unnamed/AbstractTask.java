/*
 * Schedules a delayed post of the task's one reusable runnable on the main thread, through a
 * single handler shared by every task. postDelayed2 always cancels any pending post first, so at
 * most one post per task is queued. It then records the post time in lastPostTime and posts the
 * runnable. cancelPending resets that time and removes the runnable from the handler.
 */
package unnamed;

import android.os.Handler;

public abstract class AbstractTask {
    public static volatile MainThreadHandler mainHandler;
    public volatile long lastPostTime;
    public final TaskQueue tracker;
    public final TaskRunnable postRunnable;

    public AbstractTask(TaskQueue tracker) {
        Guards.checkNotNull(tracker);
        this.tracker = tracker;
        this.postRunnable = new TaskRunnable(0, this, tracker);
    }

    public final void cancelPending() {
        // Zero marks that no post is pending.
        this.lastPostTime = 0L;
        this.getMainHandler().removeCallbacks(this.postRunnable);
    }

    public abstract void execute();

    public final Handler getMainHandler() {
        if (AbstractTask.mainHandler != null) {
            return AbstractTask.mainHandler;
        }
        synchronized (AbstractTask.class) {
            if (AbstractTask.mainHandler == null) {
                // The null check is repeated inside the class lock, so two threads racing here
                // cannot both build a handler; it is bound to the tracker context's main looper.
                AbstractTask.mainHandler = new MainThreadHandler(this.tracker.getContext().getMainLooper());
            }
            return AbstractTask.mainHandler;
        }
    }

    public final void postDelayed2(long l) {
        this.cancelPending();
        // A negative delay only cancels the pending post; nothing new is posted.
        if (l >= 0L) {
            ((ViewBinder) this.tracker.getClock()).getClass();
            // The clock is only cast to ViewBinder; the recorded time comes from the system clock.
            this.lastPostTime = System.currentTimeMillis();
            // postDelayed returns false when the looper cannot accept the message; the failure is
            // logged with the requested delay.
            if (!this.getMainHandler().postDelayed(this.postRunnable, l)) {
                this.tracker.getLogger().error.logValue(l, "Failed to schedule delayed post. time");
            }
        }
    }
}
