package unnamed;

public final class ActivationCodeRequest {
    public String activationCode;

    public ActivationCodeRequest(String activationCode) {
        this.activationCode = activationCode;
    }
}
