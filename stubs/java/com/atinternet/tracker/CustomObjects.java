// Stands in for com.atinternet.tracker.CustomObjects (AT Internet Tracker SDK, not served): the
// custom objects attached to a hit, sent as its "stc" parameter.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomObjects {
    final Map<String, Object> values = new LinkedHashMap<>();

    public CustomObjects add(Map<String, Object> object) {
        values.putAll(object);
        return this;
    }
}
