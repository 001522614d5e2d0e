/*
 * Tracks consecutive request failures and blocks requests until a backoff deadline passes. Callers
 * report each HTTP status to onStatusCode and ask isRequestAllowed before sending; every state
 * change runs under the instance lock. The constructor first fills in the shared ErrorFactory and
 * CacheTokenValidator singletons if they are unset, and keeps the validator as clock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class BackoffPolicy {
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public static final long LONG_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);

    public final CacheTokenValidator clock;
    public long nextAllowedTimeMillis;
    public int failureCount = 0;

    public BackoffPolicy() {
        if (ErrorFactory.instance == null) {
            Pattern pattern = CacheTokenValidator.KEY_PATTERN;
            ErrorFactory.instance = new ErrorFactory();
        }
        ErrorFactory errorFactory = ErrorFactory.instance;
        if (CacheTokenValidator.instance == null) {
            CacheTokenValidator.instance = new CacheTokenValidator(errorFactory);
        }
        clock = CacheTokenValidator.instance;
    }

    public final synchronized boolean isRequestAllowed() {
        // With no failures recorded the deadline is ignored, so a stale nextAllowedTimeMillis left
        // behind by reset never blocks.
        return failureCount == 0 || System.currentTimeMillis() > nextAllowedTimeMillis;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public final synchronized void onStatusCode(int statusCode) {
        // Codes 2xx, 401 and 404 clear the count; every other code counts as a failure.
        boolean isRetryable = (statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404;
        if (isRetryable) {
            reset();
        } else {
            failureCount++;
            // The count is raised first, so the first failure computes with failureCount 1.
            long backoffMillis = computeBackoffMillis(statusCode);
            nextAllowedTimeMillis = System.currentTimeMillis() + backoffMillis;
        }
    }

    public final synchronized long computeBackoffMillis(int statusCode) {
        boolean shouldBackoff = statusCode == 429 || (statusCode >= 500 && statusCode < 600);
        // Only 429 and 5xx get the exponential delay; any other failure, such as 400, waits a flat
        // 24 hours.
        if (!shouldBackoff) {
            return LONG_BACKOFF_MILLIS;
        }

        // With 3 failures this is 8 ms, plus 0 to 999 ms of jitter, and the sum is capped at 30
        // minutes.
        double backoffMillis = Math.pow(2.0, failureCount);

        long jitterMillis = (long) (Math.random() * 1000L);

        return (long) Math.min(backoffMillis + jitterMillis, MAX_BACKOFF_MILLIS);
    }
}
