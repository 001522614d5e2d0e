package unnamed;

public final class PvidValidationResponse {
    public String status;
}
