/*
 * Holds a playback event time, a count and a duration so the listener registry can later hand them
 * to each PlaybackEventListener's report method.
 */
package unnamed;

public final class ConsumerBinding implements ListenerRegistry.Event {
    public final PlaybackEventListener.EventTime eventTime;
    public final int count;
    public final long durationMs;

    @Override
    public final void invoke(Object obj) {
        long j = this.durationMs;
        ((PlaybackEventListener) obj).report(this.eventTime, this.count, j);
    }

    public ConsumerBinding(PlaybackEventListener.EventTime eventTime, int count, long durationMs, long j2) {
        this.eventTime = eventTime;
        this.count = count;
        this.durationMs = durationMs;
    }
}
