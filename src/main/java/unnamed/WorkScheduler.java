package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface WorkScheduler {

    /** Completes the scheduled work: with its result, or with the error it failed on. */
    public interface Callback {

        void set(Object result);

        void setException(Throwable error);
    }
}
