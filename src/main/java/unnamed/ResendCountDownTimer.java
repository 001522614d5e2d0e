package unnamed;

import android.os.CountDownTimer;

/**
 * Counts down, second by second, the time left before a new code can be asked for, and publishes
 * it on the controller's remainingTime.
 */
public final class ResendCountDownTimer extends CountDownTimer {
    public final SecureAuthController controller;

    public ResendCountDownTimer(SecureAuthController controller, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.remainingTime.post(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        controller.timer = null;
        controller.remainingTime.post(0L);
    }
}
