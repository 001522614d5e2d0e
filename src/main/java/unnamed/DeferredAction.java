/*
 * Packs an index, a kind and two objects into one object that serves two callers. As a listener
 * event, it notifies a player listener of a position change or passes a plain event on. As a
 * critical section, it schedules a delivery target with the index plus one.
 */
package unnamed;

public final class DeferredAction implements CriticalSectionGuard.Section, ListenerRegistry.Event {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;

    public DeferredAction(int index, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override // unnamed.ListenerRegistry.Event
    public final void invoke(Object obj) {
        // Kind 1 comes from the three-argument constructor; every other kind takes the default
        // branch.
        switch (this.kind) {
            case 1: {
                // The two objects are the old and new positions, which are passed to the listener
                // together with the stored index.
                com.google.android.exoplayer2.v.d oldPosition = (com.google.android.exoplayer2.v.d) this.first;
                com.google.android.exoplayer2.v.d newPosition = (com.google.android.exoplayer2.v.d) this.second;
                com.google.android.exoplayer2.v.c listener = (com.google.android.exoplayer2.v.c) obj;
                int commands = com.google.android.exoplayer2.j.l0;
                listener.t();
                listener.O(this.index, oldPosition, newPosition);
                return;
            }
            default:
                ((PlayerEventListener) obj).handleEvent();
                return;
        }
    }

    @Override // unnamed.CriticalSectionGuard.Section
    public final Object execute() {
        UploadCoordinator coordinator = (UploadCoordinator) this.first;
        DeliveryTarget target = (DeliveryTarget) this.second;
        // The scheduler gets the stored index plus one, so an index of 2 schedules the target with
        // 3.
        int i = this.index + 1;
        coordinator.scheduler.schedule(target, i);
        return null;
    }

    /**
     * Fixes kind at 1, so invoke takes the position-change branch.
     */
    public DeferredAction(int index, com.google.android.exoplayer2.v.d first, com.google.android.exoplayer2.v.d second) {
        this.kind = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
