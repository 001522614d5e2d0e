package unnamed;

/**
 * The analytics of the verification mode choice; the screen reports through AnalyticsTracker.
 */
public final class VerificationPresenter {
}
