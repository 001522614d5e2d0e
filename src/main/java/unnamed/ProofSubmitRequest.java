package unnamed;

public final class ProofSubmitRequest {
    public VerificationMode type;

    public ProofSubmitRequest(VerificationMode type) {
        this.type = type;
    }
}
