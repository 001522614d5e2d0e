// Stands in for com.atinternet.tracker.ATInternet (AT Internet Tracker SDK, not served): only the
// members the app calls.
package com.atinternet.tracker;

public final class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private final Tracker defaultTracker = new Tracker();

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public Tracker getDefaultTracker() {
        return defaultTracker;
    }
}
