/*
 * A Parcelable saved state that carries a map from string keys to Bundles alongside the base
 * class's super state. writeToParcel writes the super state, the entry count, the keys as a string
 * array and the Bundles as a typed array. The constructor reads the count, keys and Bundles back
 * in that order after the base constructor, so the writer and the reader must change together.
 * CREATOR builds instances from a parcel, with or without a class loader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends SavedStateBase {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
         return new ExtendableSavedState(source, loader);
      }

      @Override
      public ExtendableSavedState createFromParcel(Parcel source) {
         // With no loader given, null is passed on to the constructor and from there to the base
         // class.
         return new ExtendableSavedState(source, null);
      }

      @Override
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };
   public final ArrayMap<String, Bundle> states;

   public ExtendableSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // Both arrays are sized from the count, so each key pairs with the Bundle at the same index
      // when the map is rebuilt.
      int size = source.readInt();
      String[] keys = new String[size];
      source.readStringArray(keys);
      Bundle[] bundle = new Bundle[size];
      source.readTypedArray(bundle, Bundle.CREATOR);
      this.states = new ArrayMap<>(size);

      for(int i = 0; i < size; ++i) {
         this.states.put(keys[i], bundle[i]);
      }

   }

   @Override
   public String toString() {
      return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.superState, flags);
      ArrayMap<String, Bundle> statesMap = this.states;
      // Keys and values are copied by index into parallel arrays of the same size, matching the
      // layout the constructor reads.
      int size = statesMap.size;
      dest.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundle = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.states.keyAt(i);
         bundle[i] = (Bundle)this.states.valueAt(i);
      }

      dest.writeStringArray(keys);
      // The Bundles are written with flags 0, not with the flags argument.
      dest.writeTypedArray(bundle, 0);
   }
}
