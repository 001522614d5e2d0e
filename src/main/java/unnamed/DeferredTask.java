/*
 * Each instance acts as a guarded store action or as a scheduler resolver, and the constructor
 * used decides which one. owner, actionGraph and resultSource are Object fields whose real type
 * depends on that choice. schedule works only for objects built with the Runnable constructor, and
 * execute only for those built with the Iterable constructor; the other method fails its casts.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Holds one of two deferred actions: a delayed runnable or a failed-upload record.
public final class DeferredTask
    implements StoreGuard.GuardedAction, ScheduledTaskFuture.Resolver {

  public final Object owner;

  public final Object actionGraph;

  public final Object resultSource;

  public final long executionTimeMs;

  public DeferredTask(
      UploadRunner owner,
      Iterable actionGraph,
      TransportTarget callback,
      long executionTimeMs) {
    // Upload form: owner is the runner, actionGraph the events and resultSource the transport
    // target.
    this.owner = owner;
    this.actionGraph = actionGraph;
    this.resultSource = callback;
    this.executionTimeMs = executionTimeMs;
  }

  public DeferredTask(
      DelegatingScheduler owner,
      Runnable actionGraph,
      long executionTimeMs,
      TimeUnit unit) {
    // Delay form: resultSource holds the TimeUnit that schedule later uses for executionTimeMs.
    this.owner = owner;
    this.actionGraph = actionGraph;
    this.executionTimeMs = executionTimeMs;
    this.resultSource = unit;
  }

  @Override
  public final ScheduledFuture schedule(ScheduledTaskFuture.Completer completer) {
    DelegatingScheduler scheduler = (DelegatingScheduler) owner;
    Runnable runnable = (Runnable) actionGraph;
    TimeUnit unit = (TimeUnit) resultSource;
    // The runnable is wrapped with the completer, so the delayed action can report to it.
    ScheduledRunnable action = new ScheduledRunnable(scheduler, runnable, completer);
    // executionTimeMs is a delay in the stored unit here, not an absolute time.
    return scheduler.scheduledExecutor.schedule(action, executionTimeMs, unit);
  }

  @Override
  public final Object execute() {
    UploadRunner runner = (UploadRunner) owner;
    Iterable events = (Iterable) actionGraph;
    TransportTarget target = (TransportTarget) resultSource;
    EventStore eventStore = runner.eventStore;
    // Marks the events as failed first, then sets the target's next call time.
    eventStore.recordFailure(events);
    // Here executionTimeMs is an offset from the clock, e.g. a clock of 10,000 plus 30,000 gives
    // 40,000.
    eventStore.recordNextCallTime(runner.clock.getTime() + executionTimeMs, target);

    return null;
  }
}
