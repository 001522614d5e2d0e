/*
 * A Parcelable list of entries, where each entry carries flags, timing, a kind, dimensions and a
 * list of id/size samples. writeToParcel and Entry(Parcel) must keep the same field order:
 * timestamp, the corrupt, silent and completed flags, the sample count and its id/size pairs,
 * duration, the skipped flag, offset, kind, width and height. Changing the order on one side alone
 * corrupts every field read after the change.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch extends rf2 {
	/**
	 * Android rebuilds instances from a Parcel through this creator, which delegates to
	 * EventBatch(Parcel).
	 */
	public static final Parcelable.Creator<EventBatch> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			return new EventBatch(in);
		}

		public Object[] newArray(int size) {
			return new EventBatch[size];
		}
	};

	public final List<EventBatch.Entry> items;

	public EventBatch(ArrayList entries) {
		// The list is wrapped in an unmodifiable view, so later changes the caller makes to the
		// list it passed in remain visible.
		this.items = Collections.unmodifiableList(entries);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		List entries = this.items;
		int entries_size = entries.size();

		// The entry count goes first, so the reader knows how many entries to read back.
		dest.writeInt(entries_size);

		for (int i = 0; i < entries_size; ++i) {
			EventBatch.Entry entry = (EventBatch.Entry) entries.get(i);
			dest.writeLong(entry.timestamp);
			// Booleans are written as single bytes, 1 or 0.
			dest.writeByte((byte) (entry.isCorrupt ? 1 : 0));
			dest.writeByte((byte) (entry.isSilent ? 1 : 0));
			dest.writeByte((byte) (entry.isCompleted ? 1 : 0));
			List samples = entry.samples;
			int samples_size = samples.size();
			// The sample count comes before the pairs. For example, two samples write int 2, then
			// int, long, int, long.
			dest.writeInt(samples_size);

			for (int j = 0; j < samples_size; ++j) {
				EventBatch.Sample sample = (EventBatch.Sample) samples
						.get(j);
				dest.writeInt(sample.id);
				dest.writeLong(sample.sizeBytes);
			}

			dest.writeLong(entry.duration);
			dest.writeByte((byte) (entry.isSkipped ? 1 : 0));
			dest.writeLong(entry.offsetUs);
			dest.writeInt(entry.kind);
			dest.writeInt(entry.width);
			dest.writeInt(entry.height);
		}

	}

	public EventBatch(Parcel parcel) {
		// Reads the entry count that writeToParcel wrote first.
		int samples_size = parcel.readInt();
		ArrayList<EventBatch.Entry> entries = new ArrayList<>(samples_size);
		for (int i = 0; i < samples_size; ++i) {
			entries.add(new EventBatch.Entry(parcel));
		}

		this.items = Collections.unmodifiableList(entries);
	}

	public static final class Sample {
		public final int id;
		public final long sizeBytes;

		public Sample(int id, long sizeBytes) {
			this.id = id;
			this.sizeBytes = sizeBytes;
		}
	}

	public static final class Entry {
		public final List<Sample> samples;
		public final int kind;
		public final int width;
		public final int height;
		public final long timestamp;
		public final long duration;
		public final long offsetUs;
		public final boolean isCorrupt;
		public final boolean isCompleted;
		public final boolean isSilent;
		public final boolean isSkipped;

		public Entry(long timestamp, boolean isCorrupt, boolean isSilent,
				boolean isCompleted, ArrayList<Sample> samples, long duration,
				boolean isSkipped, long offsetUs, int kind, int width, int height) {
			this.timestamp = timestamp;
			this.isCorrupt = isCorrupt;
			this.isSilent = isSilent;
			this.isCompleted = isCompleted;
			this.samples = Collections.unmodifiableList(samples);
			this.duration = duration;
			this.isSkipped = isSkipped;
			this.offsetUs = offsetUs;
			this.kind = kind;
			this.width = width;
			this.height = height;
		}

		public Entry(Parcel parcel) {

			this.timestamp = parcel.readLong();
			// Any byte other than 1 reads back as false.
			this.isCorrupt = (parcel.readByte() == 1);
			this.isSilent = (parcel.readByte() == 1);
			this.isCompleted = (parcel.readByte() == 1);
			int samples_size = parcel.readInt();
			ArrayList<Sample> samples = new ArrayList<>(samples_size);
			for (int i = 0; i < samples_size; ++i) {
				samples.add(new Sample(parcel.readInt(), parcel.readLong()));
			}

			this.samples = Collections.unmodifiableList(samples);
			this.duration = parcel.readLong();
			this.isSkipped = (parcel.readByte() == 1);
			this.offsetUs = parcel.readLong();
			this.kind = parcel.readInt();
			this.width = parcel.readInt();
			this.height = parcel.readInt();
		}
	}
}
