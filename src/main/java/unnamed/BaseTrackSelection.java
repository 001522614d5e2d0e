package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.Objects;

/** A base class for {@link TrackSelection}s over a subset of the tracks of a {@link TrackGroup}. */
public abstract class BaseTrackSelection implements TrackSelection {

  /** The selected {@link TrackGroup}. */
  public final TrackGroup trackGroup;
  /** The number of selected tracks within the {@link TrackGroup}. Always greater than zero. */
  public final int length;

  /** The indices of the selected tracks in {@link #trackGroup}, in the order of {@link #formats}. */
  public final int[] tracks;
  /** The {@link Format}s of the selected tracks, sorted. */
  public final Format[] formats;

  public int cachedHash;

  /**
   * @param trackGroup The {@link TrackGroup}. Must not be null.
   * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
   *     null or empty. May be in any order.
   */
  public BaseTrackSelection(TrackGroup trackGroup, int[] tracks) {
    // Rejects an empty selection before any array is built. A null array throws here as well.
    Assertions.checkArgument(tracks.length > 0);
    this.trackGroup = Objects.requireNonNull(trackGroup);
    length = tracks.length;
    // Set the formats, sorted.
    formats = new Format[length];
    for (int i = 0; i < tracks.length; i++) {
      // Each index must be valid in trackGroup.formats, otherwise ArrayIndexOutOfBoundsException
      // is thrown.
      formats[i] = trackGroup.formats[tracks[i]];
    }
    // Sorting reorders formats, so tracks is rebuilt below to follow the new order rather than the
    // caller's order.
    Arrays.sort(formats, new MinComparator(0));
    // Set the format indices in the same order; -1 where the format is not in the group.
    this.tracks = new int[length];
    for (int i = 0; i < length; i++) {
      int index = -1;
      // Matches by reference, taking the first match. If the sort puts the format of group track 0
      // first, input {2, 0} becomes tracks {0, 2}.
      for (int j = 0; j < trackGroup.formats.length; j++) {
        if (formats[i] == trackGroup.formats[j]) {
          index = j;
          break;
        }
      }
      this.tracks[i] = index;
    }
    long[] holdableTrackBitrates = new long[length];

  }

  @Override
  public final int getTrack(int index) {
    return tracks[index];
  }

  @Override
  public final TrackGroup getTrackGroup() {
    return trackGroup;
  }

  @Override
  public final Format getFormat(int index) {
    return formats[index];
  }

  @Override
  public final int length() {
    return tracks.length;
  }

  @Override
  public final int indexOf(int track) {
    for (int i = 0; i < length; i++) {
      if (tracks[i] == track) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Format getSelectedFormat() {
    updateSelectedTrack();
    return formats[getSelectedIndex()];
  }

  @Override
  public void onPlaybackSpeed(float speed) {
    // Do nothing.
  }

@Override
  public void enable() {
    // Do nothing.
  }

  @Override
  public void disable() {
    // Do nothing.
  }

@Override
  public final void onDiscontinuity() {
    // Do nothing.
  }

  @Override
  public final void onPlayWhenReadyChanged(boolean playWhenReady) {
    // Do nothing.
  }

  @Override
  public final void onRebuffer() {
    // Do nothing.
  }

@Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BaseTrackSelection other = (BaseTrackSelection) obj;
    // Equal only for the exact same class, the same group instance, and the same track indices in
    // the same order.
    return trackGroup == other.trackGroup && Arrays.equals(tracks, other.tracks);
  }

  @Override
  public final int hashCode() {
    // Zero marks "not yet computed". The inputs are final, so the cached value stays valid, and a
    // true hash of 0 is simply recomputed to the same value.
    if (cachedHash == 0) {
      int result = System.identityHashCode(trackGroup);
      result = 31 * result + Arrays.hashCode(tracks);
      cachedHash = result;
    }
    return cachedHash;
  }


}
