package unnamed;

public final class ActivatePairingRequest {
    public String tokenId;

    public ActivatePairingRequest(String tokenId) {
        this.tokenId = tokenId;
    }
}
