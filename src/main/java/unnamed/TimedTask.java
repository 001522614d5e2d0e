/*
 * Base for Runnable tasks holding a millisecond time and a Scheduler; the no-argument constructor
 * sets zero and DefaultSchedulers.DEFAULT.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public long timeMillis;
    public Scheduler scheduler;

    public TimedTask(long timeMillis, Scheduler scheduler) {
        this.timeMillis = timeMillis;
        this.scheduler = scheduler;
    }

    public TimedTask() {
        this(0L, DefaultSchedulers.DEFAULT);
    }
}
