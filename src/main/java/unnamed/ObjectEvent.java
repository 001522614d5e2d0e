/*
 * AnalyticsTracker subclass carrying one VerificationMode value set at construction.
 */
package unnamed;

public final class ObjectEvent extends AnalyticsTracker {
    public final VerificationMode payload;

    public ObjectEvent(VerificationMode verificationMode) {
        this.payload = verificationMode;
    }
}
