/*
 * Task whose run releases a MeasurementService's dispatcher pool and then shuts that pool down;
 * target must be a MeasurementService for the cast to succeed.
 */
package unnamed;

public class ReleaseTask extends TaskDispatcher {

    @Override
    public final void run() {
        MeasurementService service = (MeasurementService) target;
        DispatcherPool dispatcherPool = service.dispatcherPool;
        MeasurementService.release(dispatcherPool);
        dispatcherPool.shutdown();
    }

    public ReleaseTask(MeasurementService measurementService) {
        super(measurementService);
    }
}
