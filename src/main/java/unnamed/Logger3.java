package unnamed;

import android.util.Log;

public final class Logger3 {
    public static final CrashReporter crashlytics;

    static {
        // This runs once at class load. A missing component fails initialization, and every later
        // use of Logger3 then throws.
        CrashReporter reporter = ComponentRegistry.getInstance().get(CrashReporter.class);
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics = reporter;
    }

    public static void recordException(Exception exception) {
        CrashReporter crashlytics = Logger3.crashlytics;
        // A null exception is logged and dropped instead of thrown.
        if (exception == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
            return;
        }
        CrashController controller = crashlytics.core.controller;
        // Thread and time are taken on the caller before the task is queued, so they describe the
        // recording call, not the worker.
        Thread currentThread = Thread.currentThread();
        controller.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        RecordExceptionTask runnable = new RecordExceptionTask(controller, currentTimeMillis, exception, currentThread);
        BackgroundWorker executor = controller.backgroundWorker;
        executor.getClass();
        executor.submit(new RunnableTask(runnable));
    }

    public enum NotificationKey {
        auth_notif_clientId,
        auth_notif_messageId
    }
}
