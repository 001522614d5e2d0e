// Stands in for com.atinternet.tracker.Publishers (AT Internet Tracker SDK, not served).
package com.atinternet.tracker;

public class Publishers {
    private final Screen screen;

    Publishers(Screen screen) {
        this.screen = screen;
    }

    public Publisher add(String campaignId) {
        return new Publisher(screen, campaignId);
    }
}
