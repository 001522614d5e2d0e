package util.otp.config;

import util.auth.mode.OtpConfig;

/**
 * OTP settings, including the minimum OTP length.
 */
public class OtpSettings extends OtpConfig
{
	protected int minimumOtpLength = 7;

    public void setMinimumOtpLength( int newMinimumOtpLength ) {
        this.minimumOtpLength = newMinimumOtpLength;

    }

    public int getMinimumOtpLength() {

        return this.minimumOtpLength;
    }

    // Members its callers use (added from the callers).
    public Object getCheckDigit() {
        return null;
    }
    public Object getCounter() {
        return null;
    }
    public Object getOtpAlgorithm() {
        return null;
    }
    public Object getOtpFormat() {
        return null;
    }
    public Object getTimeOffset() {
        return null;
    }
    public Object getTimeStep() {
        return null;
    }
    // End of the members added from the callers.
}
