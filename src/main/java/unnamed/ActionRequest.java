package unnamed;

/**
 * The user's decision on the identity read by PVID ("accepted" or "refused"), with the birthplace
 * when accepted.
 */
public final class ActionRequest {
    public String comment;
    public String decision;
    public PvidIdentityBody body;

    public ActionRequest(String comment, String decision) {
        this.comment = comment;
        this.decision = decision;
    }

    public final void setBody(PvidIdentityBody body) {
        this.body = body;
    }
}
