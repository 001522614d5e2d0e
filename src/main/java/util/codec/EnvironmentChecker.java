package util.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class EnvironmentChecker {

    public EnvironmentChecker() {}

    public boolean checkMatch() {
        return false;
    }

    public boolean checkMismatch() {
        return false;
    }
}
