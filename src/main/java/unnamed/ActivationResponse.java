package unnamed;

public final class ActivationResponse {
    public String status;
}
