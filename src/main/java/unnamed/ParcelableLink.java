/*
 * Parcelable value holding a label, a title and a URL, with equality over all three and a parcel
 * format that writes and reads them in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLink extends UrlBase {

    public static final Parcelable.Creator<ParcelableLink> CREATOR = new Parcelable.Creator<ParcelableLink>() {
        @Override
        public final ParcelableLink createFromParcel(Parcel parcel) {
            return new ParcelableLink(parcel);
        }

        @Override
        public final ParcelableLink[] newArray(int size) {
            return new ParcelableLink[size];
        }
    };

    public final String title;

    public final String url;

    public ParcelableLink(String label, String title, String url) {
        super(label);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || ParcelableLink.class != o.getClass()) {
            return false;
        }
        ParcelableLink link = (ParcelableLink) o;
        // label is compared with equals, so it must be non-null here; title and url go through
        // Util.areEqual.
        if (!this.label.equals(link.label)
                || !Util.areEqual(this.title, link.title)
                || !Util.areEqual(this.url, link.url))
            result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.combineHash(this.label, 527, 31);
        String str = this.title;
        int hash = 0;
        // Each step multiplies by 31 before adding the next hash, with 0 for a null title or url.
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        if (str2 != null) {
            hash = str2.hashCode();
        }
        return result + hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order label, title, url must match the reads in the Parcel constructor.
        parcel.writeString(this.label);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    public ParcelableLink(Parcel parcel) {
        // Reads back in writeToParcel's order; label comes first because it goes to the base
        // constructor.
        super(parcel.readString());
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final String toString() {
        // title is left out of this text.
        return this.label + ": url=" + this.url;
    }
}
