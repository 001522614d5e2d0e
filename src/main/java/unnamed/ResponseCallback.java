/*
 * Adapts callback-style API results to a ResultHandler: a response is passed on as is, while a
 * failure throwable is wrapped by CallResults.failureOf before resume.
 */
package unnamed;

public final class ResponseCallback implements ApiCallback<Object> {

    public final ResultHandler handler;

    @Override
    public final void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
        // Throws NullPointerException for a null call or response before the handler is resumed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        handler.resume(response);
    }

    @Override
    public final void onFailure(ApiCall<Object> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        CallResult.Failure failure = CallResults.failureOf(t);
        handler.resume(failure);
    }

    public ResponseCallback(PendingResult handler) {
        this.handler = handler;
    }

}
