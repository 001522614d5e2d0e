/*
 * Client side of a Binder interface. newRequestParcel starts a request stamped with the
 * descriptor, and the caller writes its arguments. transactForReply then sends the request with
 * the given transaction code and returns the reply for reading.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder remote;

    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str, int i) {
        remote = iBinder;
        descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // The request parcel is always recycled, and the reply only when a RuntimeException is
            // thrown. On success the caller owns the reply and must recycle it.
            remote.transact(i, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
