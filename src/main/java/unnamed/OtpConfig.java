package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OtpConfig {

    util.auth.mode.HashAlgorithm hotpAlgorithm();

    Object hotpDigits();

    int maxChallengeLength();

    util.auth.mode.HashAlgorithm ocraAlgorithm();

    int ocraDigits();

    Object ocraFormat();

    long ocraTimeOffset();

    int ocraTimeStep();

    util.auth.mode.TimeStepUnit ocraTimeStepUnit();

    boolean ocraUsesCounter();

    boolean passwordHashAlgorithm();

    int passwordLength();

    util.auth.mode.HashAlgorithm totpAlgorithm();

    Object totpDigits();

    long totpTimeOffset();

    int totpTimeStep();

    util.auth.mode.TimeStepUnit totpTimeStepUnit();
}
