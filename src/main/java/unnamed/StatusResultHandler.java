/*
 * Passes each Status delivered to onResult straight to the ResultSink given at construction, with
 * no checking or conversion.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultHandler extends StatusCallbackStub {
    public final ResultSink callback;

    public StatusResultHandler(ResultSink listener) {
        this.callback = listener;
    }

    @Override
    public final void onResult(Status status) {
        this.callback.setResult(status);
    }
}
