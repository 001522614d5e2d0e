package unnamed;

public final class PairDeviceRequest {
    public String activationCode;

    public PairDeviceRequest(String activationCode) {
        this.activationCode = activationCode;
    }
}
