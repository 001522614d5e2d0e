package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * The transport runtime's stored events and the scheduler that uploads them, whose contexts are
 * scheduled again at start-up.
 */
public final class Service {
    public final EventStore eventStore;
    public final WorkScheduler scheduler;

    public Service(EventStore eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
