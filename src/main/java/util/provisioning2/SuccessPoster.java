/*
 * Runnable posted to the main thread by TokenCallback.onAuthModeReady; it hands the stored token
 * and map to the callback's listener.onSuccess.
 */
package util.provisioning2;

import java.util.Map;

import unnamed.Token;

class SuccessPoster implements Runnable {
    private static int flowCounter;
    private static int flowState = 1;
    final TokenCallback callback;
    final Token seedRequest;
    final Map map;

    public SuccessPoster(final TokenCallback tokenCallback, Token token, Map map) {
        super();
        this.callback = tokenCallback;
        this.seedRequest = token;
        this.map = map;
    }

    @Override
    public void run() {
        int state = flowState;
        int andResult = state & 0x0D;
        int expand = (state ^ 0x0D | andResult) << 1;
        int complement = -((state | 0x0D) & ~andResult);
        // combined equals flowState + 13. flowState stays 1, so combined is 14, which is even, and
        // the throw null is skipped.
        int combined = ((expand | complement) << 1) - (expand ^ complement);

        flowCounter = combined % 128;
        if (combined % 2 != 0) {
            throw null;
        }

        this.callback.listener.onSuccess(this.seedRequest, this.map);
    }
}
