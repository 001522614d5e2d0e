package util.codec;

import android.os.Debug;

/**
 * Tells whether a debugger is attached to the process (or the process waits for one): the SDK's
 * operations refuse to run while it is. Each caller asks under its own name.
 * Written from its callers in util: only the members they use.
 */
public class DebuggerDetector {

    public DebuggerDetector() {}

    private static boolean debuggerPresent() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public boolean getIdentifier() {
        return debuggerPresent();
    }

    public boolean isActive() {
        return debuggerPresent();
    }

    public boolean isClosed() {
        return debuggerPresent();
    }

    public boolean isExpired() {
        return debuggerPresent();
    }

    public boolean isInvalid() {
        return debuggerPresent();
    }

    public boolean isInvalidated() {
        return debuggerPresent();
    }

    public boolean isLocked() {
        return debuggerPresent();
    }

    public boolean isSessionActive() {
        return debuggerPresent();
    }
}
