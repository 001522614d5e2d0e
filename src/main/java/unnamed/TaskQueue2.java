/*
 * Collects tasks from any thread and runs them on one draining thread at a time. The lock guards
 * only the queue and the draining flag.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue2 {
    public final Object lock = new Object();
    public ArrayDeque<QueuedTask> pending;
    public boolean draining;


    public final void enqueue(QueuedTask task) {
        synchronized (lock) {
            // The queue is created lazily, so drain returns at once until the first enqueue.
            if (pending == null) {
                pending = new ArrayDeque<QueuedTask>();
            }
            pending.add(task);
        }
    }

    // Runs the queued tasks outside the lock; only one caller drains at a time.
    public final void drain(TaskDispatcher dispatcher) {
        synchronized (lock) {
            if (pending == null || draining) {
                return;
            }
            draining = true;
        }

        QueuedTask task;
        while (true) {
            synchronized (lock) {
                task = pending.poll();
                if (task == null) {
                    draining = false;
                    return;
                }
            }
            // The task runs outside the lock, so other threads can enqueue while it executes;
            // tasks added in the meantime are picked up by this same loop.
            task.execute(dispatcher);
        }
    }

}
