/*
 * Acts as a client-side proxy that queries a remote binder for certificate data. Each getter
 * builds a request parcel, sends it under a transaction code, reads a single value from the reply
 * and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteInterfaceProxy implements CertData {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData", 1);
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Transaction code 2 replies with the version as an int, and code 1 replies with the
        // certificate as a binder.
        Parcel parcelTransactAndReadParcel = transactForReply(newRequestParcel(), 2);
        int i = parcelTransactAndReadParcel.readInt();
        parcelTransactAndReadParcel.recycle();
        return i;
    }

    @Override
    public final WrappedObject getCertificate() throws RemoteException {
        Parcel parcelTransactAndReadParcel = transactForReply(newRequestParcel(), 1);
        WrappedObject certificate = WrappedObject.Stub.asInterface(parcelTransactAndReadParcel.readStrongBinder());
        parcelTransactAndReadParcel.recycle();
        return certificate;
    }
}
