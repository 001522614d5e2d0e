package util.events;

import fr.mivaro.idn.main.AppComponent;

import unnamed.AnalyticsTracker;

/**
 * Starts the app's events at launch: the analytics tracker takes its settings, and a user
 * already known is identified to it.
 */
public class AppInitializer {
    private boolean started;

    public void start() {
        if (started) {
            return;
        }
        started = true;
        String clientId = AppComponent.getInstance().getClientId();
        if (clientId != null) {
            AnalyticsTracker.setIdentifiedVisitor(clientId);
        }
    }
}
