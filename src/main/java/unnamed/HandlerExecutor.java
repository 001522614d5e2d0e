/*
 * Executor that runs each command by posting it to a Handler, so commands run later on that
 * handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor
        implements Executor {
    public final Handler handler;

    public HandlerExecutor(MainThreadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
