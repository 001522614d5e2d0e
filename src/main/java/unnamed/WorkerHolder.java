package unnamed;

/**
 * Holds the thread that does its owner's work; the thread starts when it is first needed.
 */
public final class WorkerHolder {
    public final Thread worker;

    public WorkerHolder(Thread worker) {
        this.worker = worker;
    }
}
