/*
 * A builder-style wrapper around a measurement message held in the inherited instance field. Both
 * constructors start from the same factory call. Writes go through ensureMutable, while the
 * getters read the held message directly.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MeasurementBuilder extends MeasurementBase implements MeasurementService2 {
    /**
     * The event builder is built into a message first, then appended after ensureMutable has run.
     */
    public final void addEvent(EventBuilder eventBuilder) {
        ensureMutable();
        com.google.android.gms.internal.measurement.o.E((com.google.android.gms.internal.measurement.o) this.instance, (com.google.android.gms.internal.measurement.q) eventBuilder.build());
    }

    /**
     * Returns a read-only view, so the list cannot be changed except through addEvent.
     */
    public final List getEvents() {
        return Collections.unmodifiableList(((com.google.android.gms.internal.measurement.o) this.instance).C());
    }

    public MeasurementBuilder() {
        super(com.google.android.gms.internal.measurement.o.z());
    }

    public MeasurementBuilder(int i) {
        super(com.google.android.gms.internal.measurement.o.z());
    }

    public final long getStartTime() {
        return ((com.google.android.gms.internal.measurement.o) this.instance).w();
    }

    public final long getEndTime() {
        return ((com.google.android.gms.internal.measurement.o) this.instance).x();
    }

    public final com.google.android.gms.internal.measurement.q getEvent(int index) {
        return ((com.google.android.gms.internal.measurement.o) this.instance).A(index);
    }

    public final String getName() {
        return ((com.google.android.gms.internal.measurement.o) this.instance).B();
    }
}
