/*
 * Auth state with no marker whose only data is the active flag, rendered as Empty{Active} or
 * Empty{New}.
 */
package unnamed;

public final class EmptyState implements AuthStateProvider {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final SelfMarker getMarker() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }

}
