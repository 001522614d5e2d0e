package unnamed;

/**
 * The checks of a sign-in's second factor: the code sent by SMS is validated, or the session is
 * closed so that a new code can be sent.
 */
public interface IdnApi {
    CodeValidationResponse validateCode(String seresId, String code);

    void logout(String seresId);
}
