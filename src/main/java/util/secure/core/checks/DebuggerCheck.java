package util.secure.core.checks;

/**
 * Written from its callers in util: only the members they use.
 */
public class DebuggerCheck {

    public DebuggerCheck() {}

    public boolean isDebuggerConnected() {
        return false;
    }
}
