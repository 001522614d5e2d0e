package unnamed;

/** The answer to a validated second-factor code. */
public final class CodeValidationResponse {
    public String code;
    public String id2FA;
    public String pin;
    public String idLin;
}
