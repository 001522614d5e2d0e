package unnamed;

import java.io.Serializable;

/**
 * GET /proof/pvid: the remote identity proofing session, with the provider URL to open.
 */
public final class ActivationResult implements Serializable {
    public String uuidPrestationPVID;
    public String url;
    public String status;
}
