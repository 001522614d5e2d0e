package unnamed;

/**
 * Analytics of the pairing intro screen; the screen sends its view tag, with the provenance of the
 * verification mode, through AnalyticsTracker.
 */
public final class PairingAnalytics {
}
