package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * The identity read from the document during the remote proofing (PVID), for the user to confirm.
 */
public final class IdentityRecord implements Serializable {
    public IdentityDetails identity;
    public IdentityDocument identityDocument;

    public static final class IdentityDocument implements Serializable {
        public String number;
        public Date emittingDate;
        public Date expirationDate;
    }
}
