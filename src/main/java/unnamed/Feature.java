/*
 * A parcelable named feature with a version, where a versionCode of -1 means the older int version
 * is used instead. getVersionCode resolves that choice. equals, hashCode, toString and
 * writeToParcel all use the resolved value, so features with the same name match whether the
 * version came from the long field or the int field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Feature extends ParcelBase {
    public static final Parcelable.Creator<Feature> CREATOR = new DataCreator();
    @Deprecated
    public final int legacyVersion;
    public final String name;
    public final long versionCode;

    public Feature(long versionCode, int legacyVersion, String name) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.versionCode = versionCode;
    }

    public Feature(long versionCode, String name) {
        this.name = name;
        this.versionCode = versionCode;
        // The two-argument form stores -1 in the int field. It only reaches getVersionCode if
        // versionCode is also -1, and then the result is -1.
        this.legacyVersion = -1;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Feature) {
            Feature feature = (Feature) obj;
            // Names match when both are null or both are equal. Only the resolved version is
            // compared, never the raw fields.
            if (((this.name != null && this.name.equals(feature.name)) || (this.name == null && feature.name == null)) && getVersionCode() == feature.getVersionCode()) {
                return true;
            }
        }
        return false;
    }

    public final long getVersionCode() {
        // For example, versionCode -1 with legacyVersion 4 yields 4. versionCode 7 yields 7, and
        // legacyVersion is ignored.
        return this.versionCode == -1 ? (long) this.legacyVersion : this.versionCode;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersionCode())});
    }

    public final String toString() {
        ToStringHelpers.Builder builder = new ToStringHelpers.Builder(this);
        builder.add(this.name, "name");
        builder.add(Long.valueOf(getVersionCode()), "version");
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Writes fields 1 to 3 inside a header that is opened by beginHeader and closed by
        // finishHeader. Field 3 holds the resolved version.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        ParcelWriter.writeLong(parcel, 3, getVersionCode());
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
