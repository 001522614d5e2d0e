/*
 * Builds a relative URI from a bundle's string values, with the origin (or "auto" when it is
 * empty) as the path, and persists it together with the current wall-clock time; isCampaignExpired
 * later compares how long ago that time was against the configured maximum age. Storing must run
 * on the scheduler's worker thread and is skipped when the service is disabled or the bundle is
 * empty.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stores campaign parameters as a URI together with the time they were stored,
 * and tells whether that stored campaign has expired.
 */
public final class CampaignTracker {

    public final MeasurementService analytics;

    public CampaignTracker(MeasurementService analytics) {
        this.analytics = analytics;
    }

    public void storeCampaignParams(Bundle params, String origin) {
        MeasurementService analytics = this.analytics;
        DispatcherPool service = analytics.scheduler;
        MeasurementService.checkActive(service);
        service.checkOnWorkerThread();
        // When disabled, this returns before any write, so the stored campaign is left untouched.
        if (analytics.isDisabled()) {
           return;
        }

        String uri;
        if (params.isEmpty()) {
            uri = null;
        } else {
            Uri.Builder builder = new Uri.Builder();
            // Example: an empty origin and the bundle {src=a} give "auto?src=a".
            builder.path(origin.isEmpty() ? "auto" : origin);
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.getString(key));
            }
            uri = builder.build().toString();
        }

        // An empty bundle arrives here as null and returns, so it never clears a stored campaign.
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        PersistedConfig storage = analytics.storage;
        MeasurementService.checkInitialized(storage);
        storage.campaignUri.set(uri);

        MeasurementService.checkInitialized(storage);
        // Throws NullPointerException if clock is null; the time itself comes from
        // System.currentTimeMillis.
        analytics.clock.getClass();
        long currentTime = System.currentTimeMillis();
        storage.campaignTime.set(currentTime);
    }

    public boolean hasCampaignTimestamp() {
        PersistedConfig storage = analytics.storage;
        MeasurementService.checkInitialized(storage);
        long lastTimestamp = storage.campaignTime.get(); // Previous campaign timestamp.
        // Zero or a negative value counts as no stored campaign.
        return lastTimestamp > 0;
    }

    public boolean isCampaignExpired() {
        if (!hasCampaignTimestamp()) {
            return false;
        }

        MeasurementService analytics = this.analytics;
        analytics.clock.getClass();
        long now = System.currentTimeMillis(); // The time at the moment this check is invoked.

        PersistedConfig storage = analytics.storage;
        MeasurementService.checkInitialized(storage);
        long lastTimestamp = storage.campaignTime.get(); // Previous campaign timestamp.

        long interval = now - lastTimestamp; // this delta, relative to maxCampaignAge gives us the expiration status.
        long maxAge = analytics.settings.getLong(null, ConfigKeys.MAX_CAMPAIGN_AGE);
        // Example: stored at 1000, now 5000 and a max age of 3000 give 4000 > 3000, so expired; an
        // age exactly equal to the maximum is not expired.
        return interval > maxAge;
    }
}
