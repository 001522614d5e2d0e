/*
 * Supplies a single-thread scheduled executor whose thread comes from a NamedThreadFactory
 * labelled Firebase Scheduler. Each get call creates a separate executor.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements ValueProvider {
    public final Object get() {
        LazyValue<ScheduledExecutorService> registrarExecutor = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
