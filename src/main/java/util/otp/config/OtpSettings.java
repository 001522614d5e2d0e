package util.otp.config;

import util.otp.OtpConfig;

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
}
