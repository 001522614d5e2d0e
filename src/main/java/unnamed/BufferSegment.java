/*
 * Fixed 8192-byte chunk of a buffer. readAheadLimit works as the read position and len as the
 * write end; the readable bytes lie between them. share returns a view over the same array that
 * cannot be written to, and marks this segment shared. Once shared, writeTo will no longer compact
 * it as a sink. pop and push relink neighbours in the ring.
 */
package unnamed;

/**
 * A segment of a buffer. Segments are linked together into a circular
 * doubly linked list through {@code next} and {@code prev}.
 */
public final class BufferSegment {
    public BufferSegment next;
    public BufferSegment prev;
    public final byte[] data;
    public final boolean owner;
    public boolean shared;
    public int readAheadLimit;
    public int len;

    public BufferSegment() {
        this.data = new byte[8192];
        // Only segments built here own their array and may be written into; views from the other
        // constructor never do.
        this.owner = true;
        this.shared = false;
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was the ring's only member;
     * both of its links are cleared.
     */
    public final BufferSegment pop() {
        BufferSegment result = this.next;
        if (result == this) {
            result = null;
        }
        BufferSegment previous = this.prev;
        NullChecks.checkNotNull(previous);
        previous.next = this.next;
        BufferSegment following = this.next;
        NullChecks.checkNotNull(following);
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment right after this one; this.next must already be set, so the ring must exist.
     */
    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        BufferSegment following = this.next;
        NullChecks.checkNotNull(following);
        following.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        // The view reuses this array and copies both positions, so it sees the same readable
        // bytes.
        return new BufferSegment(this.data, this.readAheadLimit, this.len, true);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write".toString());
        }
        // Example: a sink with readAheadLimit 100 and len 8000 receiving 200 bytes gives 8200 >
        // 8192. Bytes 100..8000 move to 0..7900, len becomes 7900 and the write fits. If readable
        // plus new bytes still exceed 8192, it throws.
        int sinkLen = sink.len;
        if (sinkLen + byteCount > 8192) {
            // A shared sink cannot be compacted, because another segment reads the same array at
            // the old positions.
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            int sinkStart = sink.readAheadLimit;
            if ((sinkLen + byteCount) - sinkStart > 8192) {
                throw new IllegalArgumentException();
            }
            // move the sink's bytes to the front to make room
            ArrayUtils.copyInto(sink.data, 0, sinkStart, sink.data, sinkLen);
            sink.len -= sink.readAheadLimit;
            sink.readAheadLimit = 0;
        }
        byte[] sinkData = sink.data;
        int destination = sink.len;
        int start = this.readAheadLimit;
        ArrayUtils.copyInto(this.data, destination, start, sinkData, start + byteCount);
        sink.len += byteCount;
        // The source's read position advances by the bytes moved; its len is unchanged.
        this.readAheadLimit += byteCount;
    }

    public BufferSegment(byte[] data, int readAheadLimit, int len, boolean shared) {
        NullChecks.checkParameterNotNull(data, "data");
        this.data = data;
        this.readAheadLimit = readAheadLimit;
        this.len = len;
        this.shared = shared;
        this.owner = false;
    }
}
