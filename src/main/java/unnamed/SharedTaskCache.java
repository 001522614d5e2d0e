/*
 * Shares one config-loading task per file name. getInstance keeps a static map from file name to
 * instance, so later calls with the same name get the first instance and its executor. fetchTask
 * reuses a running or successful load, and starts a new one on the first call or after a load that
 * did not succeed. await blocks a caller until a task ends, then returns its result or throws its
 * error.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SharedTaskCache {

    public final Executor executor;

    public TaskImpl task;

    public final ConfigStorage options;

    public SharedTaskCache(Executor executor, ConfigStorage options) {
        this.executor = executor;
        this.options = options;

        this.task = null;
    }

    public static final HashMap<String, SharedTaskCache> instances = new HashMap<>();

    public static final DirectExecutor completionSource = new DirectExecutor();

    /**
     * Any outcome counts the latch down once, waking the waiting thread.
     */
    public static final class BlockingTaskListener<TResult> implements SuccessListener<TResult>, FailureListener, CancelListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception exception) {
            latch.countDown();
        }
    }

    public static Object await(PendingTask pendingTask, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The listener is registered for success, failure and cancel through completionSource, so
        // whichever comes first releases the latch.
        BlockingTaskListener listener = new BlockingTaskListener<>();

        pendingTask.addOnSuccessListener(completionSource, listener);
        pendingTask.addOnFailureListener(completionSource, listener);
        pendingTask.addOnCanceledListener(completionSource, listener);

        // The wait is 5 of the caller's unit, e.g. 5 seconds for TimeUnit.SECONDS.
        if (!listener.latch.await(5L, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        }

        if (pendingTask.isSuccessful()) {
            return pendingTask.getResult();
        } else {
            // Failure and cancel both end here, wrapped in ExecutionException.
            throw new ExecutionException(pendingTask.getException());
        }
    }

    /**
     * Static and synchronized, so two threads asking for the same file name get one shared
     * instance.
     */
    public static synchronized SharedTaskCache getInstance(
            Executor executor, ConfigStorage options) {
        String persistenceKey = options.fileName;
        if (!instances.containsKey(persistenceKey)) {
            instances.put(persistenceKey, new SharedTaskCache(executor, options));
        }
        return instances.get(persistenceKey);
    }

    public synchronized PendingTask<StoredConfig> fetchTask() {

        // Reads as task == null || (complete && not successful), so callers share a task that is
        // still in flight.
        if (task == null || task.isComplete() && !task.isSuccessful()) {
            task = TaskUtils.call(executor, new FetchFromStorage(options));
        }

        return task;
    }
}
