package unnamed;

/**
 * The analytics of the postman meeting intro; the screen reports through AnalyticsTracker.
 */
public final class PostmanMeetingIntroAnalytics {
}
