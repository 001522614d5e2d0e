package util.callback;

import com.gemalto.idp.mobile.core.IdpException;

class ErrorPoster implements Runnable {
    final CallbackRouter outer;
    final IdpException error;
    private static int stateA = 1;
    private static int stateB = 0;

    public ErrorPoster(CallbackRouter callbackRouter, IdpException e) {
        outer = callbackRouter;
        error = e;
    }

    /**
     * Runs on the main thread and hands the error to the provisioning listener.
     */
    @Override
    public void run() {
        int temp = stateB;
        // ((t | 111) << 1) - (t ^ 111) equals t + 111.
        int next = ((temp | 111) << 1) - (temp ^ 111);
        stateA = next % 128;
        int parity = next % 2;
        outer.listener.onError(error);
    }
}
