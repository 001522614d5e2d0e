package util.secure.core.checks;

/**
 * Written from its callers in util: only the members they use.
 */
public class EnvironmentCheck {

    public EnvironmentCheck() {}

    public boolean detect() {
        return false;
    }
}
