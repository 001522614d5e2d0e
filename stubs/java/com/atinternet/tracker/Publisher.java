// Stands in for com.atinternet.tracker.Publisher (AT Internet Tracker SDK, not served): an
// impression of a campaign creation on a screen.
package com.atinternet.tracker;

import java.util.Map;

public class Publisher {
    private final Screen screen;
    private final String campaignId;
    private String creation;

    Publisher(Screen screen, String campaignId) {
        this.screen = screen;
        this.campaignId = campaignId;
    }

    public Publisher setCreation(String creation) {
        this.creation = creation;
        return this;
    }

    public void sendImpression() {
        Map<String, String> parameters = screen.parameters("AT");
        parameters.put("ati", "PUB-[" + campaignId + "]-[" + (creation == null ? "" : creation) + "]");
        screen.tracker.send(parameters);
    }
}
