/*
 * Rebuilds a LatLngBounds from a parcel by scanning tagged fields until the limit returned by
 * SafeParcelReader.p. Field 2 becomes the southwest corner and field 3 the northeast one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.p(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which identify the field.
            char c = (char) readInt;
            if (c == 2) {
                latLng = SafeParcelReader.b(parcel, readInt, LatLng.CREATOR);
            } else if (c != 3) {
                // Any other field is passed to o and not kept.
                SafeParcelReader.o(parcel, readInt);
            } else {
                latLng2 = SafeParcelReader.b(parcel, readInt, LatLng.CREATOR);
            }
        }
        SafeParcelReader.f(parcel, p);
        // A field absent from the parcel stays null when passed to the constructor.
        return new LatLngBounds(latLng, latLng2);
    }
}
