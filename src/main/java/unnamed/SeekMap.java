/*
 * Describes how a media stream can be sought: its duration and the pair of positions around a
 * requested time. SeekPoints holds that pair. ConstantSeekMap is a non-seekable map that answers
 * every requested time with one fixed pair built at construction.
 */
package unnamed;

public interface SeekMap {
  final class SeekPoints {
    public final PlaybackPosition first;
    public final PlaybackPosition second;

    /** Not usable: always throws. */
    public SeekPoints() {
      throw null;
    }

    public SeekPoints(PlaybackPosition first, PlaybackPosition second) {
      this.first = first;
      this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      SeekPoints other = (SeekPoints) obj;
      return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public final int hashCode() {
      // Combines first times 31 plus second, matching equals, which compares both positions.
      return second.hashCode() + first.hashCode() * 31;
    }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      builder.append(first);
      PlaybackPosition playbackPosition = second;
      // Prints a single position when both are equal, as [p], and otherwise both, as [p, q].
      builder.append(first.equals(playbackPosition) ? "" : ", ".concat(String.valueOf(playbackPosition)));
      builder.append("]");
      return builder.toString();
    }
  }

  class ConstantSeekMap implements SeekMap {
    public final long durationUs;
    public final SeekPoints seekPoints;

    public ConstantSeekMap(long durationUs) {
      this(durationUs, /* startPosition= */ 0);
    }

    public ConstantSeekMap(long durationUs, long startPosition) {
      this.durationUs = durationUs;
      // A start position of 0 uses PlaybackPosition.EMPTY; any other value, such as 500, gives a
      // position at time 0 with 500 as its second argument, and that one position serves as both
      // seek points.
      PlaybackPosition startPoint =
          startPosition == 0
              ? PlaybackPosition.EMPTY
              : new PlaybackPosition(/* timeUs= */ 0, startPosition);
      seekPoints = new SeekPoints(startPoint, startPoint);
    }

    @Override
    public final boolean isSeekable() {
      return false;
    }

    @Override
    public final long getDurationUs() {
      return durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
      // The requested time is ignored: every call returns the same pair.
      return seekPoints;
    }
  }
  boolean isSeekable();
  long getDurationUs();
  SeekPoints getSeekPoints(long timeUs);
}
