/*
 * Pairs an id held by the base class with a raw byte payload and carries them across a Parcel.
 * writeToParcel writes the id and then the bytes, and the Parcel constructor reads them back in
 * that order, so the two must change together. Equality and hashing use the payload's contents,
 * not the array's identity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BinaryFrame extends FrameBase {
    public static final Parcelable.Creator<BinaryFrame> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new BinaryFrame(parcel);
        }

        public final Object[] newArray(int i) {
            return new BinaryFrame[i];
        }
    };
    public final byte[] payload;

    public BinaryFrame(String id, byte[] data) {
        super(id);
        this.payload = data;
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            BinaryFrame binaryFrame = (BinaryFrame) obj;
            if (this.id.equals(binaryFrame.id) && Arrays.equals(this.payload, binaryFrame.payload)) {
                z = true;
            }
            return z;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from HashCodes.combine over the id and adds Arrays.hashCode of the payload, which
        // depends only on the byte contents, matching equals.
        return ((HashCodes.combine(this.id, 527, 31) + Arrays.hashCode(this.payload)));
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeByteArray(this.payload);
    }

    /**
     * Mirrors writeToParcel's order. createByteArray returns null when a null array was written.
     */
    public BinaryFrame(Parcel parcel) {
        super(parcel.readString());
        this.payload = parcel.createByteArray();
    }
}
