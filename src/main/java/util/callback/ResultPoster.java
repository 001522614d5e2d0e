/*
 * Runnable posted by CallbackRouter that passes the seed request, cast to Token, and its attribute
 * map to the router's listener.
 */
package util.callback;

import java.util.Map;

import unnamed.SeedRequest;
import unnamed.Token;

class ResultPoster implements Runnable {
    final CallbackRouter outer;
    final Map attributes;
    final SeedRequest result;
    private static int stateA = 1;
    private static int stateB = 0;

    public ResultPoster(CallbackRouter callbackRouter, SeedRequest seedRequest, Map m) {
        outer = callbackRouter;
        result = seedRequest;
        attributes = m;
    }

    /**
     * Runs on the main thread and hands the provisioned token to the provisioning listener.
     */
    @Override
    public void run() {
        int temp = stateB;
        int either = temp | 59;
        int doubled = either << 1;
        int diff = -(~(temp & 59) & either);
        int next = (doubled ^ diff) + ((diff & doubled) << 1);
        stateA = next % 128;
        // The cast throws ClassCastException on the main thread if the request object is not a
        // Token.
        outer.listener.onSuccess((Token) result, attributes);
    }
}
