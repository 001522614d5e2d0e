/*
 * Tells the dispatcher's listener that the first frame was rendered to the given output, passing
 * the timestamp captured at construction. As a Runnable, it runs on whatever thread it is posted
 * to.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCallback implements Runnable {
    public final VideoEvents.Dispatcher dispatcher;
    public final Object output;
    public final long timestamp;

    public SurfaceCallback(VideoEvents.Dispatcher dispatcher, Surface output, long timestamp) {
        this.dispatcher = dispatcher;
        this.output = output;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int level = Util.SDK_LEVEL;
        this.dispatcher.listener.onFirstFrameRendered(this.timestamp, this.output);
    }
}
