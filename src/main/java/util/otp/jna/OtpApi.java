/*
 * Contract for producing an OTP or a challenge-response string from a native key buffer.
 */
package util.otp.jna;

import util.secure.memory.NativeBuffer;

public interface OtpApi
{
    public String generateOtp( NativeBuffer apk );

    public String generateChallengeResponse(
        NativeBuffer apk,
        String challenge,
        String pre,
        int[] modes,
        byte[][] parts);
}
