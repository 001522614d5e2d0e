/*
 * Rebuilds a Feature from a SafeParcel-encoded Parcel: it reads the object header to learn where
 * the object ends, then reads tagged fields until that position, keeping the three ids it knows
 * and skipping the rest, and builds the Feature from whatever was found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Feature[((int) size)];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults used when a field is absent: version -1, legacy version 0, name null.
        long exhibitedVersion = -1L;
        String featureName = null;
        int legacyVersion = 0;
        int size = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < size) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which hold the field id.
            switch (((char) readInt)) {
                case 1: {
                    featureName = SafeParcelReader.createString(parcel, readInt);
                    break;
                }
                case 2: {
                    legacyVersion = SafeParcelReader.readInt(parcel, readInt);
                    break;
                }
                case 3: {
                    exhibitedVersion = SafeParcelReader.readLong(parcel, readInt);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
                }
            }
        }

        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new Feature(exhibitedVersion, legacyVersion, featureName);
    }
}
