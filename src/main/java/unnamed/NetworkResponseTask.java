/*
 * A Runnable carrying the outcome of a network request: source, response code, exception, body
 * bytes and header map. When run, it delivers them to a FailureCallback, so the callback runs on
 * whichever thread executes the task.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class NetworkResponseTask implements Runnable {
    public final byte[] dataResponse;
    public final FailureCallback callback;
    public final int responseCode;
    public final String source;
    public final Throwable throwable;
    public final Map headerFields;

    public NetworkResponseTask(String source, FailureCallback failureCallback, int responseCode, IOException exception, byte[] data, Map map) {
        // Only the callback is checked here, so a missing callback fails at construction rather
        // than in run. The other values pass through unchecked.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(failureCallback);
        this.callback = failureCallback;
        this.responseCode = responseCode;
        this.throwable = exception;
        this.dataResponse = data;
        this.source = source;
        this.headerFields = map;
    }

    public final void run() {
        this.callback.onFailure(this.source, this.responseCode, this.throwable, this.dataResponse, this.headerFields);
    }
}
