/*
 * Holds stream metadata, made up of raw bytes plus an optional title and URL, and moves it across
 * a Parcel. writeToParcel writes the byte array, the title and the URL in that order, and the
 * Parcel constructor reads them back in the same order, so the two must change together. Equality
 * and hash use only the raw bytes, so entries with equal bytes but a different title or URL
 * compare equal. The title is the only value copied into the media metadata builder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class IcyMetadata implements FontData.FontEntry{

    public static final Parcelable.Creator<IcyMetadata> CREATOR = new Parcelable.Creator<IcyMetadata>() {
        @Override
        public IcyMetadata createFromParcel(Parcel in) {
            return new IcyMetadata(in);
        }

        @Override
        public IcyMetadata[] newArray(int size) {
            return new IcyMetadata[size];
        }
    };
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(this.rawMetadata);
        out.writeString(this.title);
        out.writeString(this.url);
    }
    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public com.google.android.exoplayer2.m getWrappedMetadataFormat() {
        return null;
    }

    public final byte[] rawMetadata;
    public final String title;
    public final String url;
    public IcyMetadata(String title, String url, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }


    @Override
    public void populateMediaMetadata(com.google.android.exoplayer2.q.a builder) {
        // A null title leaves whatever value the builder already holds.
        if (title != null) {
            builder.a = title;
        }
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IcyMetadata other = (IcyMetadata) o;
        return Arrays.equals(rawMetadata, other.rawMetadata);
    }

    @Override
    public String toString() {
        return String.format(
                "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
                title, url, rawMetadata.length);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

    public IcyMetadata(Parcel in) {
        // requireNonNull makes a parcel that carries a null byte array fail here with a
        // NullPointerException.
        rawMetadata = Objects.requireNonNull(in.createByteArray());
        title = in.readString();
        url = in.readString();
    }

}
