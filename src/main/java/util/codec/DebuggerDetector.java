package util.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class DebuggerDetector {

    public DebuggerDetector() {}

    public boolean getIdentifier() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isInvalid() {
        return false;
    }

    public boolean isInvalidated() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isSessionActive() {
        return false;
    }
}
