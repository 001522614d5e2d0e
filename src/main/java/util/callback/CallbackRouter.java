/*
 * Implements the auth callback for a token provisioner: createAuthMode fetches a token from the
 * provisioner and returns it, and the two result methods post a ResultPoster or ErrorPoster to the
 * main looper so the stored listener is called on the main thread. Every method also rewrites two
 * static counters shared by all instances, each reduced % 128.
 */
package util.callback;

import android.os.Handler;
import android.os.Looper;

import com.gemalto.idp.mobile.core.IdpException;

import java.util.Map;

import unnamed.BitMath;
import unnamed.SeedRequest;
import unnamed.Token;
import unnamed.TokenService;

import util.auth.base.AuthCallback;

/**
 * Forwards auth results to the main thread, where the provisioning listener gets them.
 */
class CallbackRouter implements AuthCallback{

    final TokenProvisioner provisioner;
    /**
     * Not final; the posted runnables read it through their outer reference only when they run, so
     * the listener in place at that moment is the one called.
     */
    TokenService.Listener listener;
    private static int stateA = 1;
    private static int stateB = 0;

    CallbackRouter(TokenProvisioner tokenProvisioner, TokenService.Listener listener1) {
        provisioner = tokenProvisioner;
        listener = listener1;
    }

    @Override
    public SeedRequest createAuthMode(String name, byte[] x) {
        int temp = stateA;
        // ((a|b)<<1)-(a^b) equals a+b, so this is stateA + 77; from the initial 1 it gives 154 -
        // 76 = 78.
        int sum = ((temp | 77) << 1) - (temp ^ 77);
        stateB = sum % 128;
        Token token;
        // With bytes the two-argument lookup is used; null bytes fall back to the name-only
        // lookup.
        if (x != null) {
            token = provisioner.getToken(name, x);
            int current = stateA;
            int low = current & 117;
            int high = current | 117;
            int next = (low ^ high) + ((high & low) << 1);
            stateB = next % 128;
        } else {
            int next = (temp & ~15 | ~temp & 15) + ((temp & 15) << 1);
            stateB = next % 128;
            boolean even = next % 2 == 0;
            token = provisioner.getToken(name);
            if (!even) {
                // deliberate ArithmeticException on an odd counter
                int unused = 74 / 0;
            }
        }
        int current = stateB;
        int next = (current & 111) + (current | 111);
        stateA = next % 128;
        return token;
    }

    @Override
    public void onAuthModeReady(SeedRequest seed, Map<String,String> mdata) {
        // The Handler is bound to the main looper, so onSuccess runs later on the main thread and
        // this method returns before it does.
        new Handler(Looper.getMainLooper()).post(new ResultPoster(this, seed, mdata));
        stateA = BitMath.compute(stateB, 75, -1, 0, -1) % 128;
        if ((stateA % 2 == 0 ? !(55 == 87) : (55 == 87))) {
            throw null;
        }
    }

    @Override
    public void onAuthFailure(IdpException e) {
        // Same hand-off as for results: onError runs later on the main thread.
        new Handler(Looper.getMainLooper()).post(new ErrorPoster(this, e));
        int temp = stateB;
        int both = temp & 97;
        int either = (temp | 97) & ~both;
        int carry = -(-(both << 1));
        int next = (either ^ carry) + ((either & carry) << 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // deliberate ArithmeticException on an even counter
        int unused = 29 / 0;
    }
}
