/*
 * Runnable that captures one event's sink, category, action, payload and timestamp so the event
 * can be delivered later on whatever thread runs it.
 */
package unnamed;

public final class DeferredEventTask implements Runnable {
    public final EventSink target;
    public final String category;
    public final String action;
    public final Object payload;
    public final long timestamp;

    public DeferredEventTask(EventSink sink, String category, String action, Object payload, long timestamp) {
        this.target = sink;
        this.category = category;
        this.action = action;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventSink sink = this.target;
        String category = this.category;
        String action = this.action;
        Object payload = this.payload;
        // The sink takes the timestamp first and the payload before category and action, unlike
        // the constructor order.
        sink.handleEvent(timestamp, payload, category, action);
    }
}
