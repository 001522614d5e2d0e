package unnamed;

/**
 * The OTP settings of a token: algorithm, format, check digit, counter, time step and offset, and the OCRA options.
 */
public interface OtpSettings {

    void setOcraChallengeQuestionFormat(util.auth.mode.ChallengeFormat a0);

    void setOcraCounterUsed(boolean a0);

    void setOcraMaximumChallengeQuestionLength(int a0);

    void setOcraTimeSettings(util.auth.mode.TimeStepUnit unit, int stepSize, long start);
}
