package unnamed;

public final class VerifyIdentityRequest {
    public String documentType;
    public String documentNumber;

    public VerifyIdentityRequest(String documentType, String documentNumber) {
        this.documentType = documentType;
        this.documentNumber = documentNumber;
    }
}
