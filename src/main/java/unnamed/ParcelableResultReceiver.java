/*
 * Passes a result receiver across processes as a binder. On first write, writeToParcel creates a
 * LocalReceiver under the instance lock, then writes that receiver's binder. The Parcel
 * constructor reads the binder back and uses the in-process IResultReceiver object when one is
 * found, or a Stub.Proxy otherwise. onReceiveResult is empty here and can be overridden by
 * subclasses.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {

    public static final Creator<ParcelableResultReceiver> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableResultReceiver(parcel);
        }

        public final Object[] newArray(int i) {
            return new ParcelableResultReceiver[i];
        }
    };

    public IResultReceiver receiver;

    public final int describeContents() {
        return 0;
    }

    public void onReceiveResult(int i, Bundle bundle) {
    }

    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            // Creating the receiver lazily under the lock means concurrent writes share one
            // LocalReceiver.
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ParcelableResultReceiver(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        int i = IResultReceiver.Stub.TRANSACTION_CODE;
        // A null binder gives a null receiver.
        if (readStrongBinder == null) {
            this.receiver = null;
        } else {
            IInterface localInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface returns the in-process object only for the matching descriptor;
            // any other result falls back to a proxy over the binder.
            this.receiver = (localInterface == null || !(localInterface instanceof IResultReceiver)) ? new IResultReceiver.Stub.Proxy(readStrongBinder) : (IResultReceiver) localInterface;
        }
    }

    public final class LocalReceiver extends IResultReceiver.Stub {
    }
}
