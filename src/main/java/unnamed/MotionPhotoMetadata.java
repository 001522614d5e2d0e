/*
 * Value object of five longs, the offsets and sizes of a photo and a video plus a timestamp, that
 * can be passed through a Parcel. Equality and hashing both use all five fields, so two instances
 * with the same numbers are equal and hash alike. The wrapped-metadata hooks return nothing, and
 * populating media metadata does nothing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements FontData.FontEntry {
    /**
     * Rebuilds an instance with the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new Parcelable.Creator<MotionPhotoMetadata>() {
        @Override
        public final MotionPhotoMetadata createFromParcel(Parcel parcel) {
            return new MotionPhotoMetadata(parcel);
        }

        @Override
        public final MotionPhotoMetadata[] newArray(int size) {
            return new MotionPhotoMetadata[size];
        }
    };
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Does nothing, so the builder passed in is left unchanged.
     */
    @Override
    public final void populateMediaMetadata(com.google.android.exoplayer2.q.a builder) {
    }

    /**
     * Null: no wrapped metadata bytes are supplied.
     */
    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final com.google.android.exoplayer2.m getWrappedMetadataFormat() {
        return null;
    }

    /**
     * Zero, because only longs are written and no file descriptors are involved.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in the same order that equals compares them.
        int startHash = ViewBinder.longHashCode(this.photoStartPosition);
        int sizeHash = ViewBinder.longHashCode(this.photoSize);
        int timestampHash = ViewBinder.longHashCode(this.photoPresentationTimestampUs);
        int videoStartHash = ViewBinder.longHashCode(this.videoStartPosition);
        // Uses the usual 31-multiplier chain seeded with 527 (17 times 31). With every field hash
        // 0 the result is 527 times 31 to the fourth, 486695567. Larger values wrap around in int
        // arithmetic.
        return ViewBinder.longHashCode(this.videoSize) + ((((((((startHash + 527) * 31) + sizeHash) * 31) + timestampHash) * 31) + videoStartHash) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in the Parcel constructor. Swapping any
        // two lines would silently mix up the fields on the other side.
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a null or any other type is never equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        if (!(this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        long startPosition = this.photoStartPosition;
        long size = this.photoSize;
        long timestampUs = this.photoPresentationTimestampUs;
        long videoStart = this.videoStartPosition;
        long videoLength = this.videoSize;
        StringBuilder sb = new StringBuilder();
        sb.append("Motion photo metadata: photoStartPosition=");
        sb.append(startPosition);
        sb.append(", photoSize=");
        sb.append(size);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(timestampUs);
        sb.append(", videoStartPosition=");
        sb.append(videoStart);
        sb.append(", videoSize=");
        sb.append(videoLength);
        return sb.toString();
    }

    /**
     * Stores the five values as given, with no range checks, so negative offsets or sizes are
     * accepted.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }
}
