package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProvisioningResponse {

    public boolean getLength() {
        return false;
    }

    public void wipe() {
    }
}
