package util.text.data.strings;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Alignment {
}
