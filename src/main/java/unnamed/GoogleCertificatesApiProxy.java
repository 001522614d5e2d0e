/*
 * Binder client stub for a remote certificates interface. Each call obtains a data parcel, writes
 * any arguments, runs transact with a fixed method code, reads the reply and then recycles the
 * reply. Boolean answers come back as an int, where any nonzero value means true.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiProxy extends BaseBinderProxy implements GoogleCertificatesApi {
   public GoogleCertificatesApiProxy(IBinder binder) {
      // The descriptor string must match the one the remote side expects.
      super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 1);
   }

   @Override
   public final boolean isGoogleCertificate() throws RemoteException {
      // Code 7 sends no arguments beyond what obtainData writes.
      Parcel reply = this.transact(this.obtainData(), 7);
      int marker = ParcelHelper.initMarker;
      boolean result;
      if (reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }

   @Override
   public final boolean verifyCertificate(CertificateRequest request, ObjectWrapper wrapper) throws RemoteException {
      Parcel data = this.obtainData();
      int marker = ParcelHelper.initMarker;
      // The leading 1 is the usual binder marker that a non-null parcelable follows, so the
      // request must not be null.
      data.writeInt(1);
      request.writeToParcel(data, 0);
      ParcelHelper.writeBinder(data, wrapper);
      Parcel reply = this.transact(data, 5);
      int value = reply.readInt();
      boolean result = false;
      if (value != 0) {
         result = true;
      }

      reply.recycle();
      return result;
   }

   @Override
   public final CertificateData fetchCertificateData(CertificateDataRequest request) throws RemoteException {
      Parcel data = this.obtainData();
      int marker = ParcelHelper.initMarker;
      data.writeInt(1);
      request.writeToParcel(data, 0);
      Parcel reply = this.transact(data, 6);
      // The reply is read through ParcelHelper with the CertificateData creator.
      CertificateData certificateData = (CertificateData) ParcelHelper.readParcelable(reply, CertificateData.CREATOR);
      reply.recycle();
      return certificateData;
   }
}
