/*
 * Forwards an analytics event to the registry's callback only when the registry observes that
 * event name, sending the name translated through the push settings tables in a bundle under
 * "events" with message code 2.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventListener implements AnalyticsConnector.EventListener {
    public final ListenerRegistry filter;

    public AnalyticsEventListener(ListenerRegistry registry) {
        this.filter = registry;
    }

    @Override
    public final void onEvent(long time, Bundle bundle, String source, String name) {
        ListenerRegistry registry = this.filter;
        if (!registry.observers.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        HashSet hashSet = EventNames.KNOWN;
        String mapped = Assertions.translate(name, PushSettings.SOURCE_NAMES, PushSettings.TARGET_NAMES);
        // When translate returns null, the raw event name is sent unchanged.
        if (mapped == null) {
            mapped = name;
        }
        bundle2.putString("events", mapped);
        ((MessageCallback) registry.callback).onMessage(2, bundle2);
    }

}
