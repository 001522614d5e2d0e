/*
 * Turns a coroutine's result into job completion. resumeWith wraps a failure found by
 * Results.exceptionOf in a FailedState and passes the state to tryMakeCompleting. Unless that
 * returns COMPLETING_WAITING, the state goes to onCompletionResult, which by default calls
 * afterCompletion.
 */
package unnamed;

import kotlinx.coroutines.CompletionHandlerException;

/**
 * Base of coroutine implementations: the result passed to {@link #resumeWith(Object)} completes the job.
 */
public abstract class AbstractCoroutine<T> extends CoroutineJob implements Continuation<T> {

    @Override
    public final void onFinalState(Object state) {
        if (state instanceof FailedState) {
            Throwable cause = ((FailedState) state).cause;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable error = Results.exceptionOf(result);
        // A null error means success, so the raw result becomes the completing state; otherwise
        // the error is wrapped with false as the FailedState flag.
        Object aState = tryMakeCompleting(error == null ? result : new FailedState(error, false));
        // On COMPLETING_WAITING the state is not delivered here.
        if (aState == SharedUtils.COMPLETING_WAITING)
            return;

        onCompletionResult(aState);
    }

    @Override
    public final String nameString() {
        return kotlin.jvm.internal.Intrinsics.stringPlus(getClass().getSimpleName(), " was cancelled");
    }

    /**
     * Handles the final result upon completion.
     */
    public void onCompletionResult(Object state) {
        afterCompletion(state);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();

    }

    @Override
    public final ExecutionContext getContext() {
        return null;
    }

    @Override
    public final void handleJobException(CompletionHandlerException exception) {
        ViewBinder.handleException(null, exception);
    }

    @Override
    public final String stateDescription() {
        return super.stateDescription();
    }
}
