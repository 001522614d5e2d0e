/*
 * Rebuilds a ResultData from a Parcel laid out as tagged fields. Each header int is read and its
 * low 16 bits select the field: 1 and 2 fill two ints, 3 fills an Intent, and any other id goes to
 * SafeParcelReader.o. Fields that never appear keep 0, 0 and null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.p(parcel);
        int first = 0;
        int second = first;
        Intent intent = null;
        // Headers keep being read while the parcel position is below p.
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits, so a header of 0x00040002 selects field
            // 2.
            switch ((char) readInt) {
                case 1:
                    first = SafeParcelReader.l(parcel, readInt);
                    break;
                case 2:
                    second = SafeParcelReader.l(parcel, readInt);
                    break;
                case 3:
                    intent = (Intent) SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.o(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.f(parcel, p);
        return new ResultData(first, second, intent);
    }

    public final Object[] newArray(int i) {
        return new ResultData[i];
    }
}
