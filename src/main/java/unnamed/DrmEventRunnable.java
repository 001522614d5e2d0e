/*
 * Holds a pending event, a DRM session and an error code so they can run later as a Runnable. When
 * run, it calls D on the session and then passes j0 the event's a field, its b field and the
 * stored error code, in that order.
 */
package unnamed;

public final class DrmEventRunnable implements Runnable {
    public final com.google.android.exoplayer2.drm.c.a pendingEvent;
    public final com.google.android.exoplayer2.drm.c session;
    public final int errorCode;

    @Override
    public final void run() {
        int eventIndex = this.pendingEvent.a;
        int errorCode = this.errorCode;
        com.google.android.exoplayer2.drm.c s = this.session;
        s.D();
        s.j0(eventIndex, this.pendingEvent.b, errorCode);
    }

    public DrmEventRunnable(com.google.android.exoplayer2.drm.c.a eventListEvent, com.google.android.exoplayer2.drm.c session, int errorCode) {
        this.pendingEvent = eventListEvent;
        this.session = session;
        this.errorCode = errorCode;
    }
}
