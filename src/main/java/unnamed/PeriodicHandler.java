/*
 * Each handled message schedules a fresh empty message one second later, so a single message
 * starts an endless one-second tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PeriodicHandler extends Handler{

    public PeriodicHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        sendMessageDelayed(obtainMessage(), 1000);
    }
}
