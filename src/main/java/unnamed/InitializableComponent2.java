/*
 * A component of a MeasurementService that registers itself in the service's count when
 * constructed and refuses a second initialize call. checkInitialized guards callers that need
 * initialization to have happened.
 */
package unnamed;

public abstract class InitializableComponent2 extends ServiceComponent {
    public boolean initialized;

    public InitializableComponent2(MeasurementService measurementService) {
        // Each construction increments the service's componentCount.
        super(measurementService);
        ((MeasurementService) this.service).componentCount++;
    }

    public abstract boolean canInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!canInitialize()) {
            ((MeasurementService) this.service).onComponentInitialized();
            this.initialized = true;
        }
    }
}
