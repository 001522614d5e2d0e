/*
 * Immutable record of strings, numbers and flags that is written to a Parcel in a sectioned layout
 * with numbered fields, through ParcelWriter. The first constructor checks id, turns an empty
 * groupId into null, and fixes legacyNumber at 0 and legacyText at null. The second constructor
 * stores every value as passed. writeToParcel opens an outer section, writes each field under its
 * own number, then closes the section. CREATOR comes from SafeParcelRecordCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SafeParcelRecord extends SafeParcelableBase {
    public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new SafeParcelRecordCreator();
    public final String id;
    public final String groupId;
    public final String label;
    public final long code;
    public final String source;
    public final long level;
    public final long checksum;
    public final String tag;
    public final boolean enabled;
    public final boolean initial;
    public final String extra;
    @Deprecated
    public final long legacyNumber;
    public final long revision;
    public final int mode;
    public final boolean allowed;
    public final boolean reported;
    public final String note;
    public final Boolean flag;
    public final long timestamp;
    public final List entries;
    public final String legacyText;
    public final String detail;
    public final String reference;
    public final String suffix;

    public SafeParcelRecord(String id, String groupId, String label, long code, String source, long level, long checksum, String tag, boolean enabled, boolean initial, String extra, long revision, int mode, boolean allowed, boolean reported, String note, Boolean flag, long timestamp, List entries, String detail, String reference, String suffix) {
        Preconditions.checkNotEmpty(id);
        this.id = id;
        // TextUtils.isEmpty is true for null and for "", so both are stored as null. Only a
        // non-empty groupId is kept.
        this.groupId = true != TextUtils.isEmpty(groupId) ? groupId : null;
        this.label = label;
        this.code = code;
        this.source = source;
        this.level = level;
        this.checksum = checksum;
        this.tag = tag;
        this.enabled = enabled;
        this.initial = initial;
        this.extra = extra;
        // Fixed at zero here, whatever the caller wants. Only the second constructor can set it.
        this.legacyNumber = 0L;
        this.revision = revision;
        this.mode = mode;
        this.allowed = allowed;
        this.reported = reported;
        this.note = note;
        this.flag = flag;
        this.timestamp = timestamp;
        this.entries = entries;
        this.legacyText = null;
        this.detail = detail;
        this.reference = reference;
        this.suffix = suffix;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start must be kept, because endSection at the end closes this outer section. Every field
        // write has to fall between the two calls.
        int start = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.id);
        ParcelWriter.writeString(parcel, 3, this.groupId);
        ParcelWriter.writeString(parcel, 4, this.label);
        ParcelWriter.writeString(parcel, 5, this.source);
        ParcelWriter.writeLong(parcel, 6, this.level);
        ParcelWriter.writeLong(parcel, 7, this.checksum);
        ParcelWriter.writeString(parcel, 8, this.tag);
        ParcelWriter.writeBoolean(parcel, 9, this.enabled);
        ParcelWriter.writeBoolean(parcel, 10, this.initial);
        ParcelWriter.writeLong(parcel, 11, this.code);
        ParcelWriter.writeString(parcel, 12, this.extra);
        ParcelWriter.writeLong(parcel, 13, this.legacyNumber);
        ParcelWriter.writeLong(parcel, 14, this.revision);
        ParcelWriter.writeInt(parcel, 15, this.mode);
        ParcelWriter.writeBoolean(parcel, 16, this.allowed);
        // Field numbers are not contiguous: 17 is skipped here and 20 below, and 1 is never used.
        ParcelWriter.writeBoolean(parcel, 18, this.reported);
        ParcelWriter.writeString(parcel, 19, this.note);
        // flag is a nullable Boolean. When it is null, nothing is written for field 21, so a
        // missing flag differs from false.
        Boolean flagValue = this.flag;
        if (flagValue != null) {
            // Header for field 21 followed by a 4-byte value
            parcel.writeInt(262165);
            // True is written as 1, false as 0.
            parcel.writeInt(flagValue.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeLong(parcel, 22, this.timestamp);
        List list = this.entries;
        // A null list writes no field 23. An empty list still writes an empty section holding an
        // empty string list.
        if (list != null) {
            int listStart = ParcelWriter.beginSection(parcel, 23);
            // entries is a raw List, so its elements must be Strings for writeStringList.
            parcel.writeStringList(list);
            ParcelWriter.endSection(parcel, listStart);
        }
        // Always null when the record comes from the first constructor, but the field is still
        // written.
        ParcelWriter.writeString(parcel, 24, this.legacyText);
        ParcelWriter.writeString(parcel, 25, this.detail);
        ParcelWriter.writeString(parcel, 26, this.reference);
        ParcelWriter.writeString(parcel, 27, this.suffix);
        ParcelWriter.endSection(parcel, start);
    }

    /**
     * Has no id check and no groupId normalisation. Its parameters run in the same order as the
     * field numbers in writeToParcel: code comes after initial, and legacyNumber and legacyText
     * are taken as given.
     */
    public SafeParcelRecord(String id, String groupId, String label, String source, long level, long checksum, String tag, boolean enabled, boolean initial, long code, String extra, long legacyNumber, long revision, int mode, boolean allowed, boolean reported, String note, Boolean flag, long timestamp, ArrayList entries, String legacyText, String detail, String reference, String suffix) {
        this.id = id;
        this.groupId = groupId;
        this.label = label;
        this.code = code;
        this.source = source;
        this.level = level;
        this.checksum = checksum;
        this.tag = tag;
        this.enabled = enabled;
        this.initial = initial;
        this.extra = extra;
        this.legacyNumber = legacyNumber;
        this.revision = revision;
        this.mode = mode;
        this.allowed = allowed;
        this.reported = reported;
        this.note = note;
        this.flag = flag;
        this.timestamp = timestamp;
        this.entries = entries;
        this.legacyText = legacyText;
        this.detail = detail;
        this.reference = reference;
        this.suffix = suffix;
    }
}
