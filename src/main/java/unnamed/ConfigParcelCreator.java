/*
 * Rebuilds a ConfigParcel from a Parcel. It reads field headers until the end position given by
 * SafeParcelReader.p, then dispatches on each field id. Fields that never appear keep their
 * defaults: null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.p(parcel);
        SafeParcelableOptions safeParcelableOptions = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int[] firstArray = null;
        int intValue = 0;
        int[] secondArray = null;
        while (parcel.dataPosition() < end) {
            // The header int carries the field id in its low 16 bits, which the char cast
            // extracts.
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    safeParcelableOptions = SafeParcelReader.b(parcel, readInt, SafeParcelableOptions.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.g(parcel, readInt);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.g(parcel, readInt);
                    break;
                case 4:
                    // The array is read with createIntArray. The position is then set to the field
                    // start plus the size that n returned, so the next header is read from the
                    // declared field boundary, whatever createIntArray consumed.
                    int size = SafeParcelReader.n(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        firstArray = parcel.createIntArray();
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    } else {
                        // A zero size yields a null array, not an empty one.
                        firstArray = null;
                        break;
                    }
                case 5:
                    intValue = SafeParcelReader.l(parcel, readInt);
                    break;
                case 6:
                    // Same size-and-skip handling as field 4, for the second array.
                    int secondSize = SafeParcelReader.n(parcel, readInt);
                    int dataPosition2 = parcel.dataPosition();
                    if (secondSize != 0) {
                        secondArray = parcel.createIntArray();
                        parcel.setDataPosition(dataPosition2 + secondSize);
                        break;
                    } else {
                        secondArray = null;
                        break;
                    }
                // Ids other than 1 through 6 are passed to SafeParcelReader.o, and the loop
                // carries on.
                default:
                    SafeParcelReader.o(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.f(parcel, end);
        // The values go to the constructor in field-id order 1 through 6.
        return new ConfigParcel(safeParcelableOptions, firstFlag, secondFlag, firstArray, intValue, secondArray);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
