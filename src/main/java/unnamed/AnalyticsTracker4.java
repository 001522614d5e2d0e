/*
 * Declares an analytics contract for reading session, visitor, app and screen values, querying
 * plain and conditional user properties, and recording events, default parameters, user ids and
 * property limits; all behaviour comes from implementers.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsTracker4 {
    long getSessionTime();
    String getVisitorId();
    String getAppInstanceId();
    String getAppName();
    String getScreenName();
    List getUserProperties(String parameter1, String parameter2);
    Map getConditionalUserProperties(String parameter1, String parameter2, boolean parameter3);
    void setDefaultEventParameters(Bundle payload);
    void logEvent(String eventName, String target, Bundle sourceDump);
    void setUserId(String userId);
    void setConditionalUserProperty(String processName, String displayName, Bundle value);
    void setUserProperty(String processId);
    int getMaxUserProperties(String processId);
}
