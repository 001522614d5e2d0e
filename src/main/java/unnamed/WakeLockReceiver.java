/*
 * Abstract broadcast receiver holding static state shared across the process: a SparseArray of
 * wake locks keyed by int, and a counter that starts at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {
    public static final SparseArray<PowerManager.WakeLock> wakeLocks;
    public static int wakeLockCounter;

    static {
        wakeLocks = new SparseArray<>();
        wakeLockCounter = 1;
    }
}
