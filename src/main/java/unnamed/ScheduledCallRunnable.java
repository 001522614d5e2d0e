/*
 * Packages one onBytesTransferred call for the holder's listener, capturing the channel index and
 * two times at construction so the call can be posted and run later.
 */
package unnamed;

public final class ScheduledCallRunnable implements Runnable {
    public final int channelIndex;
    public final long startTime;
    public final long endTime;
    public final EventDispatcher.BandwidthListener.ListenerList.ListenerHolder owner;

    @Override
    public final void run() {
        // The listener is read from the holder when run executes, not when the runnable is built.
        this.owner.listener.onBytesTransferred(this.channelIndex, this.startTime, this.endTime);
    }

    public ScheduledCallRunnable(EventDispatcher.BandwidthListener.ListenerList.ListenerHolder holder, int channelIndex, long startTime, long endTime) {
        this.owner = holder;
        this.channelIndex = channelIndex;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
