package unnamed;

/**
 * How long a declined update prompt waits before it is shown again, in days.
 */
public final class RetryPolicy {
    public final int days;

    public RetryPolicy(int days) {
        this.days = days;
    }
}
