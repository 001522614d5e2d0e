package util.vendor.sdk.otp;

import com.gemalto.idp.mobile.core.IdpException;

import unnamed.PinData;
import unnamed.SecureBytes;
import unnamed.SecureString;

import util.auth.mode.AuthModeController;
import util.auth.mode.OtpCalculator;

/**
 * The time-based password minter of a software OATH token: the SDK's OTP calculator over the
 * token's key, its settings and the device clock.
 */
public class TotpMinter extends OtpCalculator implements unnamed.Minter {

    public TotpMinter(SoftOathToken token, MinterSettings settings, util.vendor.sdk.support.DeviceClock clock) throws IdpException {
        super((AuthModeController) token, settings, clock);
    }

    @Override
    public SecureString getTotp(SecureBytes pin) throws IdpException {
        return getTotp((PinData) pin);
    }
}
