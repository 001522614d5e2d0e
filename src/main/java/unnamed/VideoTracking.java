package unnamed;

/**
 * The analytics of the video player; the screen reports through AnalyticsTracker.
 */
public final class VideoTracking {
}
