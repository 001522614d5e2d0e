/*
 * Singleton Runnable whose run calls incrementAndGet on the shared BaseTask.counter.
 */
package unnamed;

public final class CounterIncrementTask implements Runnable {
    public static final CounterIncrementTask INSTANCE = new CounterIncrementTask();

    @Override
    public final void run() {
        BaseTask.counter.incrementAndGet();
    }
}
