package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProfileCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.p(parcel);
      String primaryText = null;
      String secondaryText = null;
      ConsentState consentState = null;
      String extraText = null;
      ParcelableRecord hpRecord = null;
      long hpUserId = 0L;
      ParcelableRecord hincRecord = null;
      long hincUserId = 0L;
      ParcelableRecord dclRecord = null;
      long dclUserId = 0L;
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id sits in the low 16 bits of the header.
         switch((char)header) {
            case '\u0002':
               primaryText = SafeParcelReader.c(parcel, header);
               break;
            case '\u0003':
               secondaryText = SafeParcelReader.c(parcel, header);
               break;
            case '\u0004':
               consentState = SafeParcelReader.b(parcel, header, ConsentState.CREATOR);
               break;
            case '\u0005':
               dclUserId = SafeParcelReader.m(parcel, header);
               break;
            case '\u0006':
               flag = SafeParcelReader.g(parcel, header);
               break;
            case '\u0007':
               extraText = SafeParcelReader.c(parcel, header);
               break;
            case '\b':
               dclRecord = SafeParcelReader.b(parcel, header, ParcelableRecord.CREATOR);
               break;
            case '\t':
               hincUserId = SafeParcelReader.m(parcel, header);
               break;
            case '\n':
               hincRecord = SafeParcelReader.b(parcel, header, ParcelableRecord.CREATOR);
               break;
            case '\u000b':
               hpUserId = SafeParcelReader.m(parcel, header);
               break;
            case '\f':
               hpRecord = SafeParcelReader.b(parcel, header, ParcelableRecord.CREATOR);
               break;
            default:
               SafeParcelReader.o(parcel, header);
         }
      }

      SafeParcelReader.f(parcel, end);
      return new Profile(primaryText, secondaryText, consentState, dclUserId, flag, extraText, dclRecord, hincUserId, hincRecord, hpUserId, hpRecord);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Profile[size];
   }
}
