/*
 * Runs as a queued task whose mode picks one of two actions on target. Mode 0 disconnects an idle
 * service connection. Any other mode records engagement and session time as of now.
 */
package unnamed;

import android.os.SystemClock;

public final class InactivityDisconnectTask extends AbstractTask {
    public final Object target;
    public final int mode;

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                // Throws ClassCastException if a mode-0 task was built with a target of another
                // type.
                ServiceConnectionManager connection = (ServiceConnectionManager) this.target;
                connection.checkThread();
                // Disconnects only when connected, so running again after a disconnect only
                // performs the thread check.
                if (connection.isConnected()) {
                    Logger2 logger = ((MeasurementService) connection.service).logger;
                    MeasurementService.ensureInitialized(logger);
                    logger.log.write("Inactivity, disconnecting from the service");
                    connection.disconnect();
                }
                return;
            default:
                EngagementTracker helper = (EngagementTracker) this.target;
                helper.dispatcher.checkThread();
                TaskDispatcher dispatcher = helper.dispatcher;
                ((MeasurementService) dispatcher.service).logs.getClass();
                // Both updates use elapsedRealtime, which counts from boot including deep sleep,
                // so changes to the wall clock do not affect them.
                helper.updateEngagement(SystemClock.elapsedRealtime(), false, false);
                MeasurementService service = (MeasurementService) dispatcher.service;
                Session session = service.getSession();
                service.logs.getClass();
                session.recordTime(SystemClock.elapsedRealtime());
        }
    }

    /**
     * Mode 0 needs a ServiceConnectionManager target, and every other mode needs an
     * EngagementTracker target.
     */
    public InactivityDisconnectTask(Object target, TaskQueue q, int mode) {
        super(q);
        this.mode = mode;
        this.target = target;
    }
}
