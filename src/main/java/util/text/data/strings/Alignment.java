package util.text.data.strings;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Alignment {
    LEFT, CENTER, RIGHT;
}
