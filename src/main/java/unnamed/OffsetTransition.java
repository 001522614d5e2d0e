/*
 * Describes a change of UTC offset at a local date-time, together with the offsets before and
 * after it. Transitions order by the instant they happen, computed from the local date-time under
 * the offset before; equality and hashing use all three fields. Serialization goes through
 * writeReplace to a SerializedForm.
 */
package unnamed;

import java.io.Serializable;

public final class OffsetTransition implements Comparable, Serializable {
    public final LocalDateTimeValue dateTime;
    public final ZoneOffsetValue offsetBefore;
    public final ZoneOffsetValue offsetAfter;

    public OffsetTransition(LocalDateTimeValue dateTime, ZoneOffsetValue offsetBefore, ZoneOffsetValue offsetAfter) {
        this.dateTime = dateTime;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }

    public OffsetTransition(long epochSecond, ZoneOffsetValue offsetBefore, ZoneOffsetValue offsetAfter) {
        // The epoch second becomes local time under the offset before, so dateTime is the
        // wall-clock time just before the change.
        dateTime = LocalDateTimeValue.ofEpochSecond(epochSecond, 0, offsetBefore);
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }

    @Override
    public final int compareTo(Object other) {
        OffsetTransition that = (OffsetTransition) other;
        // Both sides use their offset before, so the instant is the same whichever constructor
        // built the transition.
        Instant thisInstant = Instant.ofEpochSecond(
                this.dateTime.toEpochSecond(this.offsetBefore),
                this.dateTime.toLocalTime().nano
        );
        Instant thatInstant = Instant.ofEpochSecond(
                that.dateTime.toEpochSecond(that.offsetBefore),
                that.dateTime.toLocalTime().nano
        );
        thisInstant.getClass();
        long epochSecond1 = thisInstant.seconds;
        long epochSecond2 = thatInstant.seconds;
        // Seconds decide first, and nanoseconds only break ties.
        int cmp = DnsResolverImpl.compare(epochSecond1, epochSecond2);
        if (cmp == 0) {
            // Both nano values lie in 0 to 999,999,999, so the difference fits an int; for
            // example, 500 and 200 give 300, a positive result.
            cmp = thisInstant.nanos - thatInstant.nanos;
        }
        return cmp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OffsetTransition) {
            OffsetTransition that = (OffsetTransition) obj;
            return this.dateTime.equals(that.dateTime) &&
                    this.offsetBefore.equals(that.offsetBefore) &&
                    this.offsetAfter.equals(that.offsetAfter);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Rotating the after offset 16 bits makes swapped before and after offsets usually hash
        // differently.
        return this.dateTime.hashCode() ^ this.offsetBefore.totalSeconds ^
                Integer.rotateLeft(this.offsetAfter.totalSeconds, 16);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Transition[");
        sb.append(this.isGap() ? "Gap" : "Overlap");
        sb.append("");
        sb.append(this.dateTime);
        sb.append(this.offsetBefore);
        sb.append("");
        sb.append(this.offsetAfter);
        sb.append(']');
        return sb.toString();
    }

    private Object writeReplace() {
        // Serializes as a SerializedForm built from a byte tag and this object instead of writing
        // the fields directly.
        return new SerializedForm((byte) 2, (Object) this);
    }

    public final boolean isGap() {
        // For example, +01:00 (3600 s) to +02:00 (7200 s) is a gap; equal or falling offsets count
        // as an overlap.
        return this.offsetAfter.totalSeconds > this.offsetBefore.totalSeconds;
    }
}
