/*
 * Carries a timestamp, a sequence number and a byte payload across a Parcel. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order; the
 * order of the other constructor's parameters is different and does not affect the Parcel format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedPayload extends CommandEntry {

  /**
   * Android uses this creator to rebuild instances and typed arrays from a Parcel.
   */
  public static final Parcelable.Creator<TimedPayload> CREATOR =
      new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
          return new TimedPayload(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
          return new TimedPayload[size];
        }
      };

  public final long timestamp;
  public final long sequenceNumber;
  public final byte[] payload;

  /**
   * Parameter order is sequence number, payload, timestamp, which differs from the Parcel order.
   */
  public TimedPayload(long sequenceNumber, byte[] payloadData, long timestamp) {
    this.timestamp = timestamp;
    this.sequenceNumber = sequenceNumber;
    this.payload = payloadData;
  }

  /**
   * Must read in the order writeToParcel writes: timestamp, sequence number, then payload.
   */
  public TimedPayload(Parcel in) {
    timestamp = in.readLong();
    sequenceNumber = in.readLong();
    byte[] data = in.createByteArray();
    int sdkInt = PlatformUtil.SDK_INT;
    payload = data;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(timestamp);
    dest.writeLong(sequenceNumber);
    dest.writeByteArray(payload);
  }
}
