package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * An activation code issued by the backend (sent by letter, or created for PVID), with its expiry.
 */
public final class ActivationCode implements Serializable {
    public String code;
    public Date expirationDate;
    public boolean renewable;

    public final String getValue() {
        return code;
    }

    public final boolean isExpired() {
        return expirationDate != null && new Date().after(expirationDate);
    }

    public final boolean isRenewable() {
        return renewable;
    }
}
