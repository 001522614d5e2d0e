/*
 * Adapts an AnalyticsTracker4 to the MeasurementBase2 API: each override makes one call on the
 * delegate with the same arguments and returns its result unchanged, so the class keeps no state
 * besides the delegate. Several methods call delegate methods with different names, so the calls
 * below, not the method names, decide which delegate method runs.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * A {@link MeasurementBase2} implementation that forwards all of its method calls to {@link
 * AnalyticsTracker4}.
 */
public final class ForwardingMeasurementProxy extends MeasurementBase2 {
    public final AnalyticsTracker4 delegate;

    public ForwardingMeasurementProxy(AnalyticsTracker4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long getTimestamp() {
        return delegate.getSessionTime();
    }

    @Override
    public final String getAppId() {
        // Answers with the delegate's visitor id.
        return delegate.getVisitorId();
    }

    @Override
    public final String getAppVersion() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getOrigin() {
        return delegate.getAppName();
    }

    @Override
    public final String getUserId() {
        // Reports the delegate's screen name as the user id.
        return delegate.getScreenName();
    }

    @Override
    public final List getUserProperties(String str, String str2) {
        return delegate.getUserProperties(str, str2);
    }

    @Override
    public final Map getConditionalProperties(String str, String str2, boolean z) {
        return delegate.getConditionalUserProperties(str, str2, z);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        // Hands the string to the delegate's setUserId.
        delegate.setUserId(str);
    }

    @Override
    public final void setConditionalProperty(String str, String str2, Bundle bundle) {
        delegate.setConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final void setUserId(String str) {
        // Calls the delegate's setUserProperty with the one string.
        delegate.setUserProperty(str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return delegate.getMaxUserProperties(str);
    }
}
