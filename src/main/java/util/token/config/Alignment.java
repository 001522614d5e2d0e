package util.token.config;

/**
 * Written from its callers in util: only the members they use.
 */
public enum Alignment {
    CENTER;
}
