package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisioningResponse {

    public ProvisioningResponse(int a0, Object a1, Object a2, int a3) {}

    public boolean getLength() {
        return false;
    }

    public void wipe() {
    }
}
