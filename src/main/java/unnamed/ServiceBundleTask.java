/*
 * Runnable whose kind, set by the constructor used, picks one of two measurement jobs. Kind 0
 * builds app metadata on the service client and submits an AppInstanceIdTask with the
 * AtomicReference, package name and app id. Kind 1 checks Play services availability. It then
 * either replies to the BundleReceiver with an empty byte array or submits a BundleEventTask for
 * the event. Both paths call checkThread and checkReady on the client before any work. service,
 * holder and data are stored as Object and cast back per kind.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceBundleTask implements Runnable {
  public final int kind;
  public final Object service;
  public final Object holder;
  public final Object data;
  public final String packageName;

  @Override public final void run() {
    switch (kind) {
      case 0:
        final MeasurementApi api = (MeasurementApi) service;
        final MeasurementServiceClient client = ((MeasurementRuntime) api.runtime).serviceClient();
        final AtomicReference atomicReference = (AtomicReference) holder;
        final String name = packageName;
        final String appId = (String) data;
        client.checkThread();
        client.checkReady();
        final AppMetadata metadata = client.buildAppMetadata(false);
        client.submit(new AppInstanceIdTask(client, atomicReference, name, appId, metadata));
        break;
      default:
        final MeasurementServiceClient bundleClient = ((AppMeasurementDynamiteService) service).a.serviceClient();
        final BundleReceiver receiver = (BundleReceiver) holder;
        final EventParcel event = (EventParcel) data;
        bundleClient.checkThread();
        bundleClient.checkReady();
        final MeasurementRuntime runtime = (MeasurementRuntime) bundleClient.runtime;
        final MeasurementUtils utils = runtime.utils;
        MeasurementRuntime.checkComponent(utils);
        // Any nonzero availability result counts as unavailable; the receiver then gets an empty
        // byte array rather than no reply.
        if (PlayServicesAvailability.INSTANCE.checkAvailability(((MeasurementRuntime) utils.runtime).context, 12451000) != 0) {
          final MeasurementLogger logger = runtime.logger;
          MeasurementRuntime.checkLogger(logger);
          logger.warning.log("Not bundling data. Service unavailable or out of date");
          final MeasurementUtils replyUtils = runtime.utils;
          MeasurementRuntime.checkComponent(replyUtils);
          replyUtils.sendBytes(receiver, new byte[0]);
          break;
        } else {
          bundleClient.submit(new BundleEventTask(bundleClient, event, packageName, receiver));
          break;
        }
    }
  }


  /**
   * Bundling constructor: it sets kind to 1, and holder and data must be the receiver and event
   * that run() casts them to.
   */
  public ServiceBundleTask(AppMeasurementDynamiteService service, BundleReceiver holder, EventParcel data, String packageName) {
    super();
    kind = 1;
    this.service = service;
    this.holder = holder;
    this.data = data;
    this.packageName = packageName;
  }

  /**
   * Instance id constructor: it sets kind to 0, and appId is kept in data and cast back to String
   * in run().
   */
  public ServiceBundleTask(MeasurementApi service, AtomicReference holder, String packageName, String appId) {
    super();
    kind = 0;
    this.service = service;
    this.holder = holder;
    this.packageName = packageName;
    data = appId;
  }
}
