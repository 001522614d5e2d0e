package util.secure.core.appcheck;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AppCheck {

    public enum Mode {
        FIRST, SECOND, THIRD;
    }
}
