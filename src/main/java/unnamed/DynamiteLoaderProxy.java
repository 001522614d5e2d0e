/*
 * Client-side proxy that packs arguments into a Parcel for a remote binder interface and unpacks
 * an IObjectWrapper binder from the reply. Both methods write the same four arguments in the same
 * order, two wrapped objects around a string and an int, and differ only in the transaction code,
 * 2 or 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy
        extends RemoteInterfaceProxy {
    public DynamiteLoaderProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    /**
     * The reply is recycled only after its binder has been read, since a recycled Parcel must not
     * be read again.
     */
    public final IObjectWrapper getModuleContext(final WrappedObject wrappedContext, final String str, final int value, final WrappedObject wrappedExtra) throws RemoteException {
        final Parcel request = this.newRequestParcel();
        ParcelHelper.writeStrongInterface(request, wrappedContext);
        request.writeString(str);
        request.writeInt(value);
        ParcelHelper.writeStrongInterface(request, wrappedExtra);
        final Parcel reply = this.transactForReply(request, 2);
        final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper getModuleContextVersioned(final WrappedObject wrappedContext, final String str, final int value, final WrappedObject wrappedExtra) throws RemoteException {
        final Parcel request = this.newRequestParcel();
        ParcelHelper.writeStrongInterface(request, wrappedContext);
        request.writeString(str);
        request.writeInt(value);
        ParcelHelper.writeStrongInterface(request, wrappedExtra);
        final Parcel reply = this.transactForReply(request, 3);
        final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
