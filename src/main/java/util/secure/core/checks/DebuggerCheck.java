package util.secure.core.checks;

/**
 * Tells whether a debugger is attached to the app's process.
 */
public class DebuggerCheck {

    public DebuggerCheck() {}

    public boolean isDebuggerConnected() {
        return android.os.Debug.isDebuggerConnected();
    }
}
