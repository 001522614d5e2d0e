/*
 * Builds one of two objects from five providers, chosen by variant: 0 gives a TransportRuntime
 * from two clocks, a scheduler, an uploader and a service; any other value gives a
 * DefaultScheduler from an executor, a backend registry, a work scheduler, an event store and a
 * synchronization guard. Each get() asks every provider again, and a provider of the wrong type
 * fails at the cast with ClassCastException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider2 {
  public final InstanceProvider firstProvider;
  public final InstanceProvider secondProvider;
  public final InstanceProvider thirdProvider;
  public final InstanceProvider fourthProvider;
  public final InstanceProvider fifthProvider;
  /**
   * Fixed at construction: 0 selects TransportRuntime, any other value DefaultScheduler.
   */
  public final int variant;

  public ServiceFactory2(
      InstanceProvider firstProvider,
      InstanceProvider secondProvider,
      Provider2 thirdProvider,
      InstanceProvider fourthProvider,
      InstanceProvider fifthProvider,
      int variant) {
    this.variant = variant;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    int variant = this.variant;
    InstanceProvider fifthProvider = this.fifthProvider;
    InstanceProvider fourthProvider = this.fourthProvider;
    InstanceProvider thirdProvider = this.thirdProvider;
    InstanceProvider secondProvider = this.secondProvider;
    InstanceProvider firstProvider = this.firstProvider;
    switch(variant) {
      case 0:
      // The providers are called in order, first to fifth, before the constructor runs.
      Object provider = firstProvider.get();
      Object provider1 = secondProvider.get();
      Object provider2 = thirdProvider.get();
      Object provider3 = fourthProvider.get();
      Object provider4 = fifthProvider.get();
      return new TransportRuntime((Clock) provider, (Clock) provider1, (Scheduler) provider2, (Uploader) provider3, (Service) provider4);
      default:
      return new DefaultScheduler((Executor) firstProvider.get(), (BackendRegistry) secondProvider.get(), (WorkScheduler) thirdProvider.get(), (EventStore) fourthProvider.get(), (SynchronizationGuard) fifthProvider.get());
    }
  }
}
