/*
 * Wraps another DataSource and passes read, timeout and close straight to it, so subclasses
 * override only the calls they need to change.
 */
package unnamed;

public abstract class ForwardingSource implements DataSource {
    public final DataSource delegate;

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        // The sink is checked here, before the call is delegated.
        java.util.Objects.requireNonNull(sink, "sink");
        return delegate.read(sink, byteCount);
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.delegate.timeout();
    }

    public ForwardingSource(DataSource delegate) {
        java.util.Objects.requireNonNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public final String toString() {
        // Prints as the runtime subclass name with the delegate in parentheses.
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
