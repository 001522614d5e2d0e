package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;

/**
 * The check of the SMS code: while it runs the button waits; once the code is accepted, the device
 * goes on to create its secret code.
 */
public final class OtpResultObserver implements Observer<OtpResult> {
    public final SmsOtpInputFragment fragment;
    public final SmsOtpInputViewModel viewModel;
    public final ObjectEvent otpState;

    public OtpResultObserver(SmsOtpInputFragment fragment, SmsOtpInputViewModel viewModel, ObjectEvent otpState) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.otpState = otpState;
    }

    @Override
    public void onChanged(OtpResult result) {
        fragment.binding.views.actionButton.setEnabled(result.status != OtpResult.CHECKING);
        if (result.status == OtpResult.ACCEPTED) {
            AnalyticsTracker.trackTouchWithProvenance("code_OTP_valide", "Reappairage_IDP", "OTP", AnalyticsTracker.toProvenance(otpState.payload));
            fragment.navigateTo(NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO, false);
        }
    }
}
