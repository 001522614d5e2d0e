// Stands in for com.atinternet.tracker.IdentifiedVisitor (AT Internet Tracker SDK, not served).
package com.atinternet.tracker;

public class IdentifiedVisitor {
    String id;

    public Tracker set(String visitorId) {
        this.id = visitorId;
        return null;
    }
}
