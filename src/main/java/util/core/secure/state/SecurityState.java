package util.core.secure.state;

import android.os.Debug;

/**
 * Whether the SDK is locked: while a debugger is attached, the vault refuses to hand out or take secrets.
 */
public class SecurityState {

    private static final SecurityState INSTANCE = new SecurityState();

    public static SecurityState getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        return Debug.isDebuggerConnected();
    }
}
