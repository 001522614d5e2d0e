package unnamed;

/**
 * Written from its callers in util: only the members they use.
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

    void setOcraTimeSettings(util.auth.mode.TimeStepUnit a0, int a1, long a2);

    public interface HashAlgorithm {
    }

    public enum PasswordHashAlgorithm {
        NONE, SHA1, SHA256, SHA512;
    }

    public interface TimeStepUnit {
    }
}
