package unnamed;

import android.view.View;

/**
 * Click listener of the resend buttons; the kind tells which screen it serves (18: the SMS code of
 * a re-pairing).
 */
public final class ResendClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResendClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 18:
            default: {
                SmsOtpInputFragment fragment = (SmsOtpInputFragment) target;
                AnalyticsTracker.trackTouchWithChapters("renvoyer_code_OTP", "Reappairage_IDP", "OTP");
                fragment.viewModel.resendResult.setValue(Response.loading());
                new Thread(fragment.viewModel::resendCode).start();
                break;
            }
        }
    }
}
