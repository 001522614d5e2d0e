package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks the sheet of a partner service of line A: shown, website opened, closed.
 */
public class ServiceTracker {
    private static final String LEVEL2 = "identite_numerique";
    private final String service;

    public ServiceTracker(String service) {
        this.service = service;
    }

    public void trackOpen() {
        AnalyticsTracker.trackScreen("service_" + service, LEVEL2);
    }

    public void trackAccess() {
        AnalyticsTracker.trackClick("acceder_au_site", LEVEL2, "service_" + service);
    }

    public void trackClose() {
        AnalyticsTracker.trackClick("fermer", LEVEL2, "service_" + service);
    }
}
