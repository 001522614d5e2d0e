/*
 * Connects to the Google Play services measurement service, giving BaseClient a fixed descriptor,
 * start action, minimum APK version and the number 93. createServiceInterface turns the bound
 * IBinder into a service interface. A binder from the same process yields its local object
 * directly; a remote one is wrapped in a proxy that forwards calls across processes.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementClient
extends BaseClient {
    public MeasurementClient(Context context, Looper looper, ClientListener connectionListener, ClientListener failureListener) {
        super(context, looper, ClientKeysProvider.forContext(context), AvailabilityChecker.INSTANCE, 93, connectionListener, failureListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        MeasurementService service;
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the object only when the binder lives in this process
            // and matches the descriptor; otherwise it returns null, which fails the instanceof
            // test below.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            boolean isLocal = localInterface instanceof MeasurementService;
            if (isLocal) {
                service = (MeasurementService)localInterface;
            } else {
                service = new MeasurementServiceProxy(binder);
            }
        }
        // A null binder gives a null service rather than an exception.
        return service;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
