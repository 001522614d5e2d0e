// Stands in for com.atinternet.tracker.Screen (AT Internet Tracker SDK, not served): a screen view
// hit, and the publisher impressions shown on the screen.
package com.atinternet.tracker;

public class Screen extends BusinessObject<Screen> {
    private final Publishers publishers = new Publishers(this);

    Screen(Tracker tracker, String name) {
        super(tracker, name);
    }

    public Publishers Publishers() {
        return publishers;
    }

    public void sendView() {
        tracker.send(parameters("screen"));
    }
}
