package unnamed;

/**
 * Each instance counts itself in the runtime on creation, so the runtime can tell when all
 * components are initialized.
 */
public abstract class InitializableComponent extends TaskDispatcher {
  
  public boolean initialized;
  
  public InitializableComponent(MeasurementRuntime owner) {
    super(owner);
    ((MeasurementRuntime) runtime).componentCount++;
  }
  
  /**
   * Hook run by {@link #initialize()}.
   *
   * @return {@code true} to leave the component not marked as initialized.
   */
  public abstract boolean canInitialize();
  
  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }
  
  /**
   * The component is marked initialized only when canInitialize() returns false; a true result
   * leaves it to be finished elsewhere.
   */
  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    if (!canInitialize()) {

      ((MeasurementRuntime) runtime).onComponentInitialized();
      initialized = true;
    }
  }
  
}
