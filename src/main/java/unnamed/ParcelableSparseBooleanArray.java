package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/** A SparseBooleanArray that can be put in a Bundle (the demo menu's expanded sections). */
public final class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {
    public static final Creator<ParcelableSparseBooleanArray> CREATOR = new Creator<ParcelableSparseBooleanArray>() {
        @Override
        public ParcelableSparseBooleanArray createFromParcel(Parcel in) {
            ParcelableSparseBooleanArray array = new ParcelableSparseBooleanArray(new SparseBooleanArray());
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                array.put(in.readInt(), in.readInt() != 0);
            }
            return array;
        }

        @Override
        public ParcelableSparseBooleanArray[] newArray(int size) {
            return new ParcelableSparseBooleanArray[size];
        }
    };

    public ParcelableSparseBooleanArray(SparseBooleanArray source) {
        for (int i = 0; i < source.size(); i++) {
            put(source.keyAt(i), source.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeInt(valueAt(i) ? 1 : 0);
        }
    }
}
