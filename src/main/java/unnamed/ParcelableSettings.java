/*
 * Settings record holding a flag, a name and two codes; the codes are mapped and shifted down by
 * one when built, and all four values are written as numbered fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelBase {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableSettingsCreator();

    public final boolean enabled;

    public final String name;

    public final int type;

    public final int level;

    public ParcelableSettings(int typeCode, int levelCode, String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        // Both codes are stored as the helper's mapped value minus one, so the parcel carries the
        // shifted form, not the raw argument.
        this.type = IntMappings.caseMap(typeCode) - 1;
        this.level = ParcelWriter.encodeDimensionsForLayout(levelCode) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be handed to finishObjectHeader after fields 1 to 4
        // are written, which closes the object around them.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeInt(parcel, 3, this.type);
        ParcelWriter.writeInt(parcel, 4, this.level);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
