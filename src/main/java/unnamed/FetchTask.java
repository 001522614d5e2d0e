/*
 * Runnable whose kind selects one of two jobs. Kind 0 treats owner as a PropertyRequestHandler and
 * subject as a PropertyRecord, and clears or stores that property with the metadata. Any other
 * kind treats owner as a MeasurementServiceClient and subject as an AtomicReference. It fetches
 * the app instance id into that reference and caches it, or clears it when consent is denied,
 * while holding the reference's monitor.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchTask implements Runnable {

public final int kind;
public final Object owner;
public final Object subject;
public final AppMetadata metadata;

@Override public final void run() {
// Only 0 selects the property path; every other value runs the instance id lookup.
switch(kind) {
  case 0: {
    PropertyRequestHandler handler = (PropertyRequestHandler) owner;
    handler.processor.ensureReady();
    PropertyRecord record = (PropertyRecord) subject;
    // A null value removes the property instead of storing it.
    if (record.property.getValue() == null) {
      handler.processor.clearProperty(record, metadata);
    } else {
      handler.processor.storeProperty(record, metadata);
    }
    return;
  }
  default: {
    AtomicReference atomicReference = (AtomicReference) subject;
    // Threads waiting on the reference are woken once the lookup ends.
    synchronized (atomicReference) {
      // notify() in the finally block needs the monitor held, so the whole lookup stays inside the
      // synchronized block; otherwise IllegalMonitorStateException would be thrown.
      try {
        try {
          MeasurementPreferences preferences = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).preferences;
          MeasurementRuntime.checkComponent(preferences);
          if (preferences.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            MeasurementService service = ((MeasurementServiceClient) owner).service;
            // With no bound service, the reference is left unchanged, but the finally block still
            // notifies a waiter.
            if (service == null) {
              MeasurementLogger logger = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).logger;
              MeasurementRuntime.checkLogger(logger);
              logger.error.log("Failed to get app instance id");
              return;
            }
            // A null metadata throws here, before the service is called.
            kotlin.jvm.internal.Intrinsics.checkNotNull(metadata);
            ((AtomicReference) subject).set(service.getAppInstanceId(metadata));
            String str = (String) ((AtomicReference) subject).get();
            // Only a non-null id is cached in the API and persisted in preferences; a null result
            // stays only in the reference.
            if (str != null) {
              MeasurementApi api = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).measurementApi;
              MeasurementRuntime.checkApi(api);
              api.cachedAppInstanceId.set(str);
              MeasurementPreferences storedPreferences = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).preferences;
              MeasurementRuntime.checkComponent(storedPreferences);
              storedPreferences.instanceIdPreference.store(str);
            }
            ((MeasurementServiceClient) owner).onServiceResponse();
          } else {
            // With consent denied, the cached id, the stored preference and the reference are all
            // cleared, so no earlier id survives.
            MeasurementLogger deniedLogger = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).logger;
            MeasurementRuntime.checkLogger(deniedLogger);
            deniedLogger.debug.log("Analytics storage consent denied; will not get app instance id");
            MeasurementApi deniedApi = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).measurementApi;
            MeasurementRuntime.checkApi(deniedApi);
            deniedApi.cachedAppInstanceId.set(null);
            MeasurementPreferences deniedPreferences = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).preferences;
            MeasurementRuntime.checkComponent(deniedPreferences);
            deniedPreferences.instanceIdPreference.store((String) null);
            ((AtomicReference) subject).set((Object) null);
          }
          return;
        } catch (RemoteException e) {
          // After a remote failure, the reference keeps its previous value and the waiter is still
          // notified.
          MeasurementLogger failureLogger = ((MeasurementRuntime) ((MeasurementServiceClient) owner).runtime).logger;
          MeasurementRuntime.checkLogger(failureLogger);
          failureLogger.error.logWith(e, "Failed to get app instance id");
          return;
        }
      } finally {
        ((AtomicReference) subject).notify();
      }
    }
  }
}
}


    public FetchTask(Object owner, Object subject, AppMetadata metadata, int kind) {
        super();
this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.metadata = metadata;
    }
}
