package unnamed;

/**
 * The plain answer of the proof and SMS-code calls.
 */
public final class ApiResponse {
    public String status;
    public String message;
}
