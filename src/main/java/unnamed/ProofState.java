/*
 * Serializable snapshot of a user's proof of identity: its kind, its simplified state, and
 * appointment and link details. The predicates test simplifiedState or type against fixed strings
 * and return false when the field is null. State checks are case-sensitive, while type checks
 * ignore case.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;

public final class ProofState implements Serializable {
    public String accessInformation;
    public String additionalInformation;
    public Address address;
    public String createdDate;
    public String dateExpireLink;
    public Date dateMeeting;
    public String simplifiedState;
    public String type;
    public String url;

    public final boolean isPrestationFailed() {
        // An exact match is required, so "PrestationFailed" would not count as failed.
        return this.simplifiedState != null && this.simplifiedState.equals("prestationFailed");
    }

    public final boolean isPrestationInProcess() {
        return this.simplifiedState != null && this.simplifiedState.equals("prestationInProcess");
    }

    public final boolean isPrestationNotVerified() {
        return this.simplifiedState != null && this.simplifiedState.equals("prestationNotVerified");
    }

    public final boolean isSuccessful() {
        return this.simplifiedState != null && this.simplifiedState.equals("prestationSuccessful");
    }

    /** The provider's page still asks something of the user while the proof gives its link. */
    public final boolean isActionRequired() {
        // Only a non-null, non-empty url counts; simplifiedState is not consulted here.
        return this.url != null && !this.url.isEmpty();
    }

    public final boolean isRejected() {
        return this.simplifiedState != null && this.simplifiedState.equals("prestationRejected");
    }

    public final boolean isCancelled() {
        return this.simplifiedState != null && this.simplifiedState.equals("prestationCancelled");
    }

    public final boolean isLre() {
        // "LRE", "lre" and "Lre" all count.
        return this.type != null && this.type.equalsIgnoreCase("lre");
    }

    public final boolean isPvid() {
        return this.type != null && this.type.equalsIgnoreCase("pvid");
    }

    public final boolean isRdv() {
        return this.type != null && this.type.equalsIgnoreCase("rdv");
    }
}
