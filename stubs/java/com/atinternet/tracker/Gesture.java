// Stands in for com.atinternet.tracker.Gesture (AT Internet Tracker SDK, not served): a click hit,
// sent as an action, a navigation or an exit.
package com.atinternet.tracker;

import java.util.Map;

public class Gesture extends BusinessObject<Gesture> {
    Gesture(Tracker tracker, String name) {
        super(tracker, name);
    }

    public void sendTouch() {
        send("A");
    }

    public void sendNavigation() {
        send("N");
    }

    public void sendExit() {
        send("S");
    }

    private void send(String action) {
        Map<String, String> parameters = parameters("click");
        parameters.put("click", action);
        tracker.send(parameters);
    }
}
