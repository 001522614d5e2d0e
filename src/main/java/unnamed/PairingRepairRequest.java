package unnamed;

public final class PairingRepairRequest {
    public String otp;

    public PairingRepairRequest(String otp) {
        this.otp = otp;
    }
}
