/*
 * Reads and writes versioned fields on an Android Parcel. Each field starts with a header of two
 * ints, its size and its id, followed by its data. When writing, setOutputField first patches the
 * size of the previous field, then records where the new header sits and writes placeholder
 * values. When reading, readField walks from header to header, jumping by each stored size, until
 * it finds the wanted id or runs past it. Sub-parcels share the same parcel and caches, and add
 * two spaces to the prefix.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class VersionedParcelImpl extends VersionedParcel {
    /**
     * Id of the field being written; it stays -1 until the first setOutputField, and
     * closeFieldHeader patches nothing while it is -1.
     */
    public int mCurrentFieldId = -1;
    /**
     * Exclusive bound for reading: readField stops scanning once mReadPosition reaches it.
     */
    public final int mEnd;
    public final String mPrefix;
    /**
     * Id taken from the last header read; it is -1 before any header has been read.
     */
    public int mReadFieldId = -1;
    public final Parcel mParcel;
    /**
     * Maps each written field id to the parcel position of that field's size slot.
     */
    public final SparseIntArray mPositionLookup = new SparseIntArray();
    public final int mStart;
    /**
     * Position of the next header that has not been read yet; it starts at mStart.
     */
    public int mReadPosition;

    public VersionedParcelImpl(Parcel parcel) {
        // Covers the parcel from its current position up to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ReflectionCache<String, Method>(), new ReflectionCache<String, Method>(), new ReflectionCache<String, Class>());
    }

    public VersionedParcelImpl(Parcel parcel, int start, int end, String prefix, ReflectionCache<String, Method> readCache, ReflectionCache<String, Method> writeCache, ReflectionCache<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.mParcel = parcel;
        this.mStart = start;
        this.mEnd = end;
        this.mReadPosition = start;
        this.mPrefix = prefix;
    }

    @Override
    public final boolean readBoolean() {
        return this.mParcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        // A negative length marks a null array, which matches the -1 that writeByteArray writes
        // for null.
        int length = this.mParcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] b = new byte[length];
        this.mParcel.readByteArray(b);
        return b;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
    }

    @Override
    public final int readInt() {
        return this.mParcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // This class's loader is used to find and create the parcelable's class.
        return this.mParcel.readParcelable(VersionedParcelImpl.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.mParcel.readString();
    }

    @Override
    public final VersionedParcelImpl createSubParcel() {
        Parcel parcel = this.mParcel;
        int i = this.mReadPosition;
        // If no header has been read yet, the sub-parcel reads up to this parcel's end; otherwise
        // mReadPosition already points past the current field, so the sub-parcel stops at the end
        // of that field.
        if (i == this.mStart) {
            i = this.mEnd;
        }
        // The sub-parcel starts at the parcel's current position and shares all three caches.
        return new VersionedParcelImpl(parcel, parcel.dataPosition(), i, StringBuilderUtils.concat(new StringBuilder(), this.mPrefix, "  "), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final boolean readField(int i) {
        while (this.mReadPosition < this.mEnd) {
            int mReadFieldId = this.mReadFieldId;
            if (mReadFieldId == i) {
                return true;
            }
            // Ids are ordered by their decimal strings, and the starting -1 sorts before any
            // non-negative id. While the current id sorts at or before the wanted one, the next
            // header is read: looking for id 5 while at id 2, the scan moves on. Once the current
            // id sorts after the wanted one, the field is absent.
            if (String.valueOf(mReadFieldId).compareTo(String.valueOf(i)) <= 0) {
                // Seeks to the header first, because reading the previous field's data may have
                // left the parcel somewhere else.
                this.mParcel.setDataPosition(this.mReadPosition);
                int fieldSize = this.mParcel.readInt();
                this.mReadFieldId = this.mParcel.readInt();
                this.mReadPosition += fieldSize;
            } else {
                return false;
            }
        }
        // Reaching mEnd still counts as a match if the last header read carried the wanted id.
        return this.mReadFieldId == i;
    }

    @Override
    public final void writeBoolean(boolean boolean1) {
        this.mParcel.writeInt(boolean1 ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bArr) {
        // Length -1 stands for null, so readByteArray can return null for it.
        if (bArr != null) {
            this.mParcel.writeInt(bArr.length);
            this.mParcel.writeByteArray(bArr);
        } else {
            this.mParcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.mParcel, 0);
    }

    @Override
    public final void writeInt(int i) {
        this.mParcel.writeInt(i);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.mParcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String str) {
        this.mParcel.writeString(str);
    }

    @Override
    public final void setOutputField(int i) {
        // Finishes the previous field first, because its size is only known once the next field
        // begins.
        closeFieldHeader();
        this.mCurrentFieldId = i;
        this.mPositionLookup.put(i, this.mParcel.dataPosition());
        // Placeholder size, patched by closeFieldHeader when the next field is started.
        writeInt(0);
        writeInt(i);
    }

    // Writes the size of the current field into its header slot
    public final void closeFieldHeader() {
        int mCurrentFieldId = this.mCurrentFieldId;
        if (mCurrentFieldId >= 0) {
            // The size is measured from the start of the header, so it includes the two header
            // ints: a header at 100 closed at 124 gets 24, and readField adds 24 to land on 124.
            int headerPosition = this.mPositionLookup.get(mCurrentFieldId);
            Parcel parcel = this.mParcel;
            int mClosingPos = parcel.dataPosition();
            parcel.setDataPosition(headerPosition);
            parcel.writeInt(mClosingPos - headerPosition);
            // Restores the write position so that the data written next lands after this field.
            parcel.setDataPosition(mClosingPos);
        }
    }
}
