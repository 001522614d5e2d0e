package util.text.data.strings;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Alignment {
    CENTER, END, START, RIGHT, LEFT;
}
