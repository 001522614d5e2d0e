// Stands in for com.atinternet.tracker.BusinessObject (AT Internet Tracker SDK, not served): the
// name, level 2 and chapters shared by screens and gestures, and how they make a hit.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

abstract class BusinessObject<T extends BusinessObject<T>> {
    final Tracker tracker;
    final String name;
    final CustomObjects customObjects = new CustomObjects();
    int level2;
    String chapter1;
    String chapter2;
    String chapter3;

    BusinessObject(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T setLevel2(int level2) {
        this.level2 = level2;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setChapter1(String chapter1) {
        this.chapter1 = chapter1;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setChapter2(String chapter2) {
        this.chapter2 = chapter2;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setChapter3(String chapter3) {
        this.chapter3 = chapter3;
        return (T) this;
    }

    public CustomObjects CustomObjects() {
        return customObjects;
    }

    /** The full label: chapters then name, joined by "::". */
    String label() {
        StringBuilder label = new StringBuilder();
        for (String part : new String[]{chapter1, chapter2, chapter3}) {
            if (part != null) {
                label.append(part).append("::");
            }
        }
        return label.append(name).toString();
    }

    Map<String, String> parameters(String type) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("type", type);
        parameters.put("s2", String.valueOf(level2));
        parameters.put("p", label());
        if (!customObjects.values.isEmpty()) {
            parameters.put("stc", customObjects.values.toString());
        }
        return parameters;
    }
}
