/*
 * Receives auth-mode callbacks. createAuthMode asks the TokenProvisioner for a token, with or
 * without a challenge. Failure and ready results are posted as ErrorPoster or SuccessPoster to the
 * main Looper, so the listener runs on the main thread. The static phase and phaseCounter are
 * shared by all instances and advanced on every call, and odd or even results trigger a division
 * by zero or throw null.
 */
package util.provisioning2;

import android.os.Handler;
import android.os.Looper;

import com.gemalto.idp.mobile.core.IdpException;

import java.util.Map;

import unnamed.Token;
import unnamed.TokenService;

import util.app.core.callbacks.AuthModeCallback;

class TokenCallback implements AuthModeCallback {
    private static int phase = 1;
    private static int phaseCounter;
    TokenService.Listener listener;
    final TokenProvisioner provisioner;

    @Override
    public Token createAuthMode(final String authModeId, byte[] authChallenge) {

        Token token;
        int beginPhase = phaseCounter;
        // adjusted is phaseCounter + 47: masked is +48, and masked | -1 adds -1. From 0 this gives
        // 47, which is odd, so the ArithmeticException branch is skipped.
        int masked = (beginPhase ^ 0x30) + ((beginPhase & 0x30) << 1);
        int adjusted = (masked & ~0) + (masked | 0xffffffff);
        phase = adjusted % 128;
        boolean evenPhase = adjusted % 2 == 0;

        if (evenPhase) {
            int trap = 22 / 0;
        }

        // Branch based on authChallenge presence
        if (authChallenge == null) {
            token = this.provisioner.getToken(authModeId);

            int phaseCheck = phase;
            int xorResult = (phaseCheck | 0x59) << 1;
            int sub = -(phaseCheck ^ 0x59);
            // phaseCounter becomes phase + 89, so 47 gives 136 and then 8 after the modulo.
            int finalAdjust = (xorResult ^ sub) + ((xorResult & sub) << 1);

            phaseCounter = finalAdjust % 128;
            int phaseValidation = finalAdjust % 2;
        } else {
            token = this.provisioner.getToken(authModeId, authChallenge);

            int challengePhase = phaseCounter + 110 - 1;
            phase = challengePhase % 128;
            int challengeValidation = challengePhase % 2;
        }

        // Phase update before returning
        int tempCalc = phase;
        // calcEff is phase + 7. On the no-challenge path from the start, 47 gives 54, which is
        // even, so the token is returned.
        int maskApplied = tempCalc & ~7 | ~tempCalc & 7;
        int shift = -(-((tempCalc & 7) << 1));
        int calcEff = (maskApplied ^ shift) + ((maskApplied & shift) << 1);
        phaseCounter = calcEff % 128;
        int phaseCheck2 = calcEff % 2;

        if (phaseCheck2 != 0) {
            int invalidCalc = 96 / 0;
            return token;
        }

        return token;
    }

    @Override
    public void onAuthFailure(IdpException idpException) {
        new Handler(Looper.getMainLooper()).post(new ErrorPoster(this, idpException));
        // Calculate final state for error flow state machine
        int errorState = phaseCounter;
        int maskA = errorState & ~0x2D;
        int maskB = ~errorState & 0x2D;
        int errorPhase = maskA | maskB;
        int shiftedState = (errorState & 0x2D) << 1;
        int negatedShift = -(-shiftedState);
        int errorResult = errorPhase ^ negatedShift;
        int overflow = negatedShift & errorPhase;
        int finalError = errorResult + (overflow << 1);

        phase = finalError % 128;
        int finalPhase = finalError % 2;
    }

    @Override
    public void onAuthModeReady(final Token token, final Map<String, String> map) {
        // Posting comes first, so the SuccessPoster is queued even when the odd-state check below
        // throws; phaseCounter becomes phase + 53.
        new Handler(Looper.getMainLooper()).post(new SuccessPoster(this, token, map));
        int newState = phase;
        int statePart1 = newState & 0x35;
        int statePart2 = statePart1 + (newState ^ 0x35 | statePart1);
        phaseCounter = statePart2 % 128;
        boolean oddState = statePart2 % 2 != 0;
        if (oddState) {
            throw null;
        }
    }

    public TokenCallback(TokenProvisioner tokenProvisioner, TokenService.Listener aVar) {
        super();
        this.provisioner = tokenProvisioner;
        this.listener = aVar;
    }
}
