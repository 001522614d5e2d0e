package unnamed;

/**
 * The OTP settings of a token: algorithm, format, check digit, counter, time step and offset, and the OCRA options.
 */
public interface OtpSettings {

    Object getCheckDigit();

    Object getCounter();

    Object getOtpAlgorithm();

    Object getOtpFormat();

    Object getTimeOffset();

    Object getTimeStep();

    void setOcraChallengeQuestionFormat(util.auth.mode.ChallengeFormat a0);

    void setOcraCounterUsed(boolean a0);

    void setOcraMaximumChallengeQuestionLength(int a0);

    void setOcraTimeSettings(util.auth.mode.TimeStepUnit unit, int stepSize, long start);

    public interface HashAlgorithm {
    }

    public enum PasswordHashAlgorithm {
        NONE, SHA1, SHA256, SHA512;
    }

    public interface TimeStepUnit {
    }
}
