/*
 * Rebuilds a BundleHolder from a Parcel by walking its fields up to an end position and keeping
 * only field 2 as the Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p0) {
        Bundle bundle = null;

        int size = SafeParcelReader.p(p0);

        while (p0.dataPosition() < size) {
            int header = p0.readInt();

            // The char cast keeps the low 16 bits of the header, which are compared with 2; every
            // other header goes to SafeParcelReader.o.
            if ((char) header != 2) {
                SafeParcelReader.o(p0, header);
            } else {
                bundle = SafeParcelReader.a(p0, header);
            }
        }

        SafeParcelReader.f(p0, size);
        // With no field 2 the holder wraps a null Bundle; if field 2 repeats, the last one read
        // wins.
        return new BundleHolder(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
