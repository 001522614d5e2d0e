/*
 * Rebuilds a LatLngRegion from a safe-parcel stream. It reads four LatLng points and a
 * LatLngBounds, each by field id, until it reaches the object's end position. Fields never found
 * stay null. newArray makes LatLngRegion arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class SeekPointsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end;
    end = SafeParcelReader.validateObjectHeader(parcel);
    LatLng firstPoint = null;
    LatLng secondPoint = null;
    LatLng thirdPoint = null;
    LatLng fourthPoint = null;
    LatLngBounds bounds = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header are the field id; ids 2 to 5 fill the four points in order,
      // and id 6 fills the bounds.
      switch ((char) header) {
        case 2 :
          firstPoint = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          continue;
        case 3 :
          secondPoint = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          continue;
        case 4 :
          thirdPoint = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          continue;

        case 5:
          fourthPoint = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          continue;
        case 6:
          bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
          continue;
        default:
          // Unknown ids are skipped by the size in their header, so unexpected fields are passed
          // over instead of failing the read.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws unless reading stopped exactly at the end position from the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LatLngRegion(firstPoint, secondPoint, thirdPoint, fourthPoint, bounds);
  }
  @Override
  public final Object[] newArray(final int size) {
    return new LatLngRegion[size];
  }
}
