package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OtpConfig {

    unnamed.OtpSettings.HashAlgorithm hotpAlgorithm();

    Object hotpDigits();

    int maxChallengeLength();

    unnamed.OtpSettings.HashAlgorithm ocraAlgorithm();

    int ocraDigits();

    Object ocraFormat();

    long ocraTimeOffset();

    int ocraTimeStep();

    util.auth.mode.TimeStepUnit ocraTimeStepUnit();

    boolean ocraUsesCounter();

    boolean passwordHashAlgorithm();

    int passwordLength();

    unnamed.OtpSettings.HashAlgorithm totpAlgorithm();

    Object totpDigits();

    long totpTimeOffset();

    int totpTimeStep();

    util.auth.mode.TimeStepUnit totpTimeStepUnit();

    public enum HashAlgorithm {
        SHA256;
    }

    public enum TimeStepUnit {
        NONE;
    }
}
