/*
 * Immutable set of five option values, with a CREATOR for reading them back from a parcel.
 * writeToParcel opens an object header, writes each value under its own field id from 1 to 5, and
 * then closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableOptions extends ParcelBase {
   public static final Parcelable.Creator<SafeParcelableOptions> CREATOR = new SafeParcelableOptionsCreator();
   public final boolean primary;
   public final int priority;
   public final int type;
   public final int limit;
   public final boolean secondary;

   public SafeParcelableOptions(int type, boolean primary, boolean secondary, int priority, int limit) {
      this.type = type;
      this.primary = primary;
      this.secondary = secondary;
      this.priority = priority;
      this.limit = limit;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position is what finishObjectHeader needs to close this object, so every
      // field write must come between these two calls.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeInt(parcel, 1, this.type);
      ParcelWriter.writeBoolean(parcel, 2, this.primary);
      ParcelWriter.writeBoolean(parcel, 3, this.secondary);
      ParcelWriter.writeInt(parcel, 4, this.priority);
      ParcelWriter.writeInt(parcel, 5, this.limit);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
