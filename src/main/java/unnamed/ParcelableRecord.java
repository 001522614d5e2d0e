/*
 * Parcelable record holding a key, value and label, a consent state, timestamps, an enabled flag
 * and three ProfileSettings windows. It is built from explicit values or copied from another
 * record, and writeToParcel emits every field under its own numbered tag inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelBase {

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ProfileCreator();
    public final long createdAt;
    public final ProfileSettings primaryWindow;
    public final ProfileSettings tertiaryWindow;
    public String key;
    public String value;
    public ConsentState state;
    public long timestamp;
    public boolean enabled;
    public String label;
    public long expiresAt;
    public ProfileSettings secondaryWindow;

    /**
     * Copies each field by reference, so the ConsentState and ProfileSettings objects are shared
     * with parent, not duplicated.
     */
    public ParcelableRecord(ParcelableRecord parent) {
        Preconditions.checkNotNull(parent);
        this.key = parent.key;
        this.value = parent.value;
        this.state = parent.state;
        this.timestamp = parent.timestamp;
        this.enabled = parent.enabled;
        this.label = parent.label;
        this.primaryWindow = parent.primaryWindow;
        this.expiresAt = parent.expiresAt;
        this.secondaryWindow = parent.secondaryWindow;
        this.createdAt = parent.createdAt;
        this.tertiaryWindow = parent.tertiaryWindow;
    }

    @Override
    public final void writeToParcel(Parcel p, int i) {
        // The returned start position must reach finishObjectHeader, and every field write has to
        // sit between these two calls.
        int startPos = ParcelWriter.beginObjectHeader(p, 20293);
        // Tags run from 2 to 12 in constructor argument order, and the flags i are passed on to
        // each nested parcelable.
        ParcelWriter.writeString(p, 2, this.key);
        ParcelWriter.writeString(p, 3, this.value);
        ParcelWriter.writeParcelable(p, 4, this.state, i);
        ParcelWriter.writeLong(p, 5, this.timestamp);
        ParcelWriter.writeBoolean(p, 6, this.enabled);
        ParcelWriter.writeString(p, 7, this.label);
        ParcelWriter.writeParcelable(p, 8, this.primaryWindow, i);
        ParcelWriter.writeLong(p, 9, this.expiresAt);
        ParcelWriter.writeParcelable(p, 10, this.secondaryWindow, i);
        ParcelWriter.writeLong(p, 11, this.createdAt);
        ParcelWriter.writeParcelable(p, 12, this.tertiaryWindow, i);
        ParcelWriter.finishObjectHeader(p, startPos);
    }

    /**
     * Arguments follow the tag order, from key at tag 2 to tertiaryWindow at tag 12.
     */
    public ParcelableRecord(String localKey, String localValue, ConsentState localState, long localTimestamp, boolean localEnabled, String localLabel, ProfileSettings localPrimaryWindow, long localExpiresAt, ProfileSettings localSecondaryWindow, long localCreatedAt, ProfileSettings localTertiaryWindow) {
        this.key = localKey;
        this.value = localValue;
        this.state = localState;
        this.timestamp = localTimestamp;
        this.enabled = localEnabled;
        this.label = localLabel;
        this.primaryWindow = localPrimaryWindow;
        this.expiresAt = localExpiresAt;
        this.secondaryWindow = localSecondaryWindow;
        this.createdAt = localCreatedAt;
        this.tertiaryWindow = localTertiaryWindow;
    }
}
