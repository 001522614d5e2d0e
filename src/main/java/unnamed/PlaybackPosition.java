/*
 * An immutable pair of a time in microseconds and a position. It has value equality and a shared
 * zero instance.
 */
package unnamed;

public final class PlaybackPosition {
   /**
    * The shared instance for time 0 and position 0.
    */
   public static final PlaybackPosition EMPTY = new PlaybackPosition(0L, 0L);
   public final long position;
   public final long timeUs;

   /**
    * Arguments come in the order timeUs, then position, which is the reverse of the field
    * declaration order.
    */
   public PlaybackPosition(long timeUs, long position) {
      this.timeUs = timeUs;
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this == other) {
         return true;
      } else {
         boolean result = false;
         if (other != null) {
            // The exact class is compared, so only instances of this class itself can be equal.
            if (PlaybackPosition.class != other.getClass()) {
               return false;
            } else {
               PlaybackPosition that = (PlaybackPosition) other;
               if (this.timeUs != that.timeUs || this.position != that.position) {
                  same = false;
               }

               result = same;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Each long is cut to its low 32 bits before combining. For example, timeUs 2 and position 5
      // give 2 × 31 + 5 = 67.
      return (int) this.timeUs * 31 + (int) this.position;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[timeUs=");
      builder.append(this.timeUs);
      builder.append(", position=");
      builder.append(this.position);
      builder.append("]");
      return builder.toString();
   }
}
