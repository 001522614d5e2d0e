/*
 * Captures an int and a long so that, when run, it passes them unchanged to
 * owner.listener.onDroppedFrames, index first and delayMs second.
 */
package unnamed;

public final class ScheduledRunnable implements Runnable {

    // Member data
    public final VideoEventListener.Dispatcher owner;
    public final long delayMs;
    public final int index;

    @Override
    public final void run() {
        VideoEventListener.Dispatcher owner = this.owner;
        // Throws NullPointerException here if owner is null, before the listener is reached.
        owner.getClass();
        int sdkInt = PlatformUtils.SDK_INT;
        owner.listener.onDroppedFrames(this.index, this.delayMs);
    }

    public ScheduledRunnable(int index, long delayMs, VideoEventListener.Dispatcher owner) {
        this.owner = owner;
        this.delayMs = delayMs;
        this.index = index;
    }
}
