package util.presenter;

/**
 * What the backend gave when it paired the device: the registration code with which the token
 * is provisioned, passed on as the generated PIN code.
 */
public class PairingData {
    private final String pin;

    public PairingData(String pin) {
        this.pin = pin;
    }

    public String getPin() {
        return pin;
    }
}
