/*
 * Carries an activity's integer result code and optional Intent, and moves them through a Parcel.
 * writeToParcel writes the code, then a 0/1 presence flag, then the Intent only when one is set.
 * The Parcel constructor reads back in that same order, so the two must change together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new ActivityResult(parcel);
        }

        public final Object[] newArray(int i) {
            return new ActivityResult[i];
        }
    };

    public final int resultCode;

    public final Intent data;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // For example, code 5 prints as resultCode=5, while -1 and 0 print as RESULT_OK and
        // RESULT_CANCELED.
        return sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK").append(", data=")
                .append(this.data).append('}').toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // The flag lets a null Intent survive the round trip: 0 means absent, and the reader then
        // consumes nothing further.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel);
    }

    public ActivityResult(Intent intent, int i) {
        this.resultCode = i;
        this.data = intent;
    }
}
