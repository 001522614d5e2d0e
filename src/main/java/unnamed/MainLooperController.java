/*
 * A component built on a MeasurementService that creates three sub-components, passing itself to
 * each, and lazily creates a LooperHandler on the main looper. ensureHandler calls
 * checkInitialized first and builds the handler only on its first call; canInitialize always
 * returns false.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperController extends InitializableComponent2 {
    public final SessionTracker firstSubController;
    public final ConnectionHelper secondSubController;
    public final EngagementTracker thirdSubController;
    public LooperHandler handler;

    public MainLooperController(MeasurementService service) {
        super(service);
        this.firstSubController = new SessionTracker(this);
        this.secondSubController = new ConnectionHelper(this);
        this.thirdSubController = new EngagementTracker(this);
    }

    public final void ensureHandler() {
        checkInitialized();
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }
}
