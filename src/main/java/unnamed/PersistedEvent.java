/*
 * Immutable stored event holding an id, a transport context and event data. The constructor
 * rejects a null context or event, and equality compares all three fields against any StoredEvent.
 */
package unnamed;

public final class PersistedEvent extends StoredEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventData event;

    public PersistedEvent(long id, TransportContext transportContext, EventData event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StoredEvent) {
            StoredEvent other = (StoredEvent) obj;
            // Compares through the getters, so another StoredEvent implementation holding the same
            // id, context and event counts as equal.
            return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
        }
        return false;
    }

    @Override
    public final EventData getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the long id into 32 bits by XORing its halves, then mixes in each field with XOR
        // and multiplication by 1000003. Two PersistedEvents that are equal therefore get the same
        // hash.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
