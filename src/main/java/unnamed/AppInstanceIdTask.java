/*
 * Runnable whose kind picks one of two jobs over the untyped owner, key and callback fields. Kind
 * 0 only touches the owner as a MeasurementTarget and returns. Any other kind reads the app
 * instance id through the client's service API when analytics storage consent is granted. It
 * caches the id in the event sink and in stored settings. The finally block then hands the id, or
 * null, to the callback.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdTask implements Runnable {
    /**
     * 0 selects the branch that does nothing else; every other value selects the instance id
     * request.
     */
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object callback;

    @Override
    public final void run() {
        int kind = this.kind;
        Object callback = this.callback;
        String instanceId = null;
        Object key = this.key;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    MeasurementTarget measurementTarget = (MeasurementTarget) owner;
                    // These getClass calls only force a NullPointerException if the owner is null;
                    // no other work is done.
                    measurementTarget.getClass();
                    measurementTarget.getClass();
                    measurementTarget.getClass();
                    measurementTarget.getClass();
                    measurementTarget.getClass();
                    return;
                }
            default:
                {
                    MeasurementServiceClient client = (MeasurementServiceClient) owner;
                    try {
                        StorageSettings settings = ((MeasurementService) client.service).settings;
                        MeasurementService.requireInitialized(settings);
                        // Without consent, both caches are cleared to null so an earlier id is not
                        // kept, and the service is never asked.
                        if (!settings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            Logger2 logger = ((MeasurementService) client.service).logger;
                            MeasurementService.requireLogger(logger);
                            logger.info.log("Analytics storage consent denied; will not get app instance id");
                            EventSink eventSink = ((MeasurementService) client.service).eventSink;
                            MeasurementService.requireSink(eventSink);
                            eventSink.cachedAppInstanceId.set(null);
                            StorageSettings storedSettings = ((MeasurementService) client.service).settings;
                            MeasurementService.requireInitialized(storedSettings);
                            storedSettings.appInstanceId.store(null);
                        } else {
                            MeasurementServiceApi serviceApi = client.serviceApi;
                            // With no connected API the error is logged and finally still runs,
                            // delivering null.
                            if (serviceApi == null) {
                                Logger2 logger = ((MeasurementService) client.service).logger;
                                MeasurementService.requireLogger(logger);
                                logger.error.log("Failed to get app instance id");
                            } else {
                                // The key must be a non-null parcel record; it is the argument
                                // sent to the service.
                                Guards.checkNotNull((SafeParcelRecord) key);
                                instanceId = serviceApi.getAppInstanceId((SafeParcelRecord) key);
                                // A null id from the service leaves the cached and stored values
                                // as they were.
                                if (instanceId != null) {
                                    EventSink eventSink = ((MeasurementService) client.service).eventSink;
                                    MeasurementService.requireSink(eventSink);
                                    eventSink.cachedAppInstanceId.set(instanceId);
                                    StorageSettings storedSettings = ((MeasurementService) client.service).settings;
                                    MeasurementService.requireInitialized(storedSettings);
                                    storedSettings.appInstanceId.store(instanceId);
                                }
                                // Reached only when the remote call did not throw; a
                                // RemoteException skips it.
                                client.afterServiceCall();
                            }
                        }
                    } catch (RemoteException e) {
                        // If getAppInstanceId threw, instanceId is still null here, so the
                        // callback in finally receives null.
                        Logger2 logger = ((MeasurementService) client.service).logger;
                        MeasurementService.requireLogger(logger);
                        logger.error.logValue(e, "Failed to get app instance id");
                    } finally {
                        // the callback always receives the id, or null when it could not be read
                        SyncCallback syncCallback = ((MeasurementService) client.service).callbackSender;
                        MeasurementService.requireInitialized(syncCallback);
                        syncCallback.deliverResult(instanceId, (InstanceIdCallback) callback);
                    }
                    return;
                }
        }
    }

    public AppInstanceIdTask(int kind, Object owner, Object key, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }
}
