package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OtpSettings {

    default Object getCheckDigit() {
        return null;
    }

    default Object getCounter() {
        return null;
    }

    default Object getOtpAlgorithm() {
        return null;
    }

    default Object getOtpFormat() {
        return null;
    }

    default Object getTimeOffset() {
        return null;
    }

    default Object getTimeStep() {
        return null;
    }

    void setOcraChallengeQuestionFormat(util.auth.mode.ChallengeFormat a0);

    void setOcraCounterUsed(boolean a0);

    void setOcraMaximumChallengeQuestionLength(int a0);

    default void setOcraTimeSettings(util.auth.mode.TimeStepUnit a0, int a1, long a2) {
    }

    public interface HashAlgorithm {
    }

    public enum PasswordHashAlgorithm {
        NONE, SHA1, SHA256, SHA512;
    }

    public interface TimeStepUnit {
    }
}
