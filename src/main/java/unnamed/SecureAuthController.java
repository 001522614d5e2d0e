package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

public final class SecureAuthController {
    public IdnApi api;
    public TwoFactorSession dialog;
    public final LiveEvent<Long> remainingTime;
    public SignupFlowState state;
    public TokenRefresher loader;
    public ResendCountDownTimer timer;

    public SecureAuthController() {
        remainingTime = new LiveEvent<>();
    }

    public final void applyAuthResponse(String code) {
        // The token refresh runs before the validation request is sent.
        loader.refreshIfExpired();
        CodeValidationResponse response = api.validateCode(state.userProfile.seresId, code);
        dialog.update(response.code, response.id2FA);
        state.postalCode = response.pin;
        state.cityName = response.idLin;
        CountDownTimer timer = this.timer;
        // If validateCode throws, this is never reached and the resend countdown keeps running.
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    public final void resendCode() {
        api.logout(state.userProfile.seresId);
        // The follow-up runs on the main thread after logout returns, never on the calling thread.
        new Handler(Looper.getMainLooper()).post(this::trigger);
    }

    /**
     * Runs on the main thread once a new code was asked for: the countdown before the next request
     * starts again, for the minute the resend link also waits.
     */
    public final void trigger() {
        if (timer != null) {
            timer.cancel();
        }
        (timer = new ResendCountDownTimer(this, 60000L)).start();
    }
}
