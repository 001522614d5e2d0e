package unnamed;

/**
 * A piece of work handed to a thread, run once by execute.
 */
public interface PendingTask {
    void execute();
}
