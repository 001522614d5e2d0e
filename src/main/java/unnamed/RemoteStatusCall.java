/*
 * Sends one binder transaction to the remote service and lets a StatusCallback carry the answer
 * back to this call. The request holds the proxy's interface token, then the callback binder, then
 * a presence flag followed by the client's options when it has them. The result of a failed call
 * is simply its Status.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteStatusCall extends StatusApiCall {
   public RemoteStatusCall(ApiClient client) {
      super(client);
   }

   @Override
   public final void doExecute(com.google.android.gms.common.api.a.e client) throws RemoteException {
      RemoteClient remoteClient = (RemoteClient)client;
      BaseProxy proxy = (RemoteServiceProxy)remoteClient.x();
      StatusCallback callback = new StatusCallback(this);
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(proxy.descriptor);
      data.writeStrongBinder(callback);
      Parcelable options = remoteClient.options;
      if(options == null) {
         data.writeInt(0);
      } else {
         data.writeInt(1);
         options.writeToParcel(data, 0);
      }

      Parcel reply = Parcel.obtain();

      // readException rethrows any exception the remote side wrote into the reply. The finally
      // block recycles both parcels whether or not transact throws.
      try {
         proxy.remote.transact(102, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   @Override
   public final ApiResult createFailedResult(Status status) {
      return status;
   }
}
