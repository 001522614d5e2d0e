// Stands in for com.atinternet.tracker.Tracker (AT Internet Tracker SDK, not served): keeps its
// configuration and builds each hit's parameters; with no collection server here, a hit is
// logged.
package com.atinternet.tracker;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, Object> config = new HashMap<>();
    private final Gestures gestures = new Gestures(this);
    private final Screens screens = new Screens(this);
    // Impressions sent from the tracker itself belong to no screen.
    private final Publishers publishers = new Publishers(new Screen(this, ""));
    private final IdentifiedVisitor identifiedVisitor = new IdentifiedVisitor();

    public interface SetConfigCallback {
        void setConfigEnd();
    }

    public void setConfig(HashMap<String, Object> values, SetConfigCallback callback) {
        config.putAll(values);
        if (callback != null) {
            callback.setConfigEnd();
        }
    }

    public Gestures Gestures() {
        return gestures;
    }

    public Screens Screens() {
        return screens;
    }

    public Publishers Publishers() {
        return publishers;
    }

    public IdentifiedVisitor IdentifiedVisitor() {
        return identifiedVisitor;
    }

    void send(Map<String, String> parameters) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("s", String.valueOf(config.get("site")));
        if (identifiedVisitor.id != null) {
            hit.put("idclient", identifiedVisitor.id);
        }
        hit.putAll(parameters);
        Log.d("ATInternet", "hit " + hit);
    }
}
