/*
 * Runnable posted to the main thread by TokenCallback.onAuthFailure. run advances errorFlowCounter
 * to errorFlowState + 87, which is 87 since errorFlowState is never assigned, then hands the
 * stored IdpException to the callback's listener.onError.
 */
package util.provisioning2;

import com.gemalto.idp.mobile.core.IdpException;

class ErrorPoster implements Runnable {
    private static int errorFlowCounter = 1;
    private static int errorFlowState;
    final TokenCallback callback;
    final IdpException error;

    public ErrorPoster(final TokenCallback tokenCallback, IdpException idpException) {
        super();
        this.callback = tokenCallback;
        this.error = idpException;
    }

    @Override
    public void run() {
        int state = errorFlowState;
        int firstStep = state & 0x57;
        int secondStep = ((state | 0x57) & ~firstStep) + (firstStep << 1);

        errorFlowCounter = secondStep % 128;
        int deadCheck = secondStep % 2;
        this.callback.listener.onError(this.error);
    }
}
