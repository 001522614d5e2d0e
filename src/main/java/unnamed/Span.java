/*
 * Immutable pair of non-negative longs compared by value, with ZERO as a shared empty instance.
 */
package unnamed;

public final class Span {
   public static final Span ZERO = new Span(0L, 0L);
   public final long start;
   public final long end;

   static {
      new Span(Long.MAX_VALUE, Long.MAX_VALUE);
      new Span(Long.MAX_VALUE, 0L);
      new Span(0L, Long.MAX_VALUE);
   }

   public Span(long start, long end) {
      // Each bound's non-negativity check result goes to we.j before the fields are set.
      we.j(start >= 0L);
      we.j(end >= 0L);
      this.start = start;
      this.end = end;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && Span.class == other.getClass()) {
         Span span = (Span)other;
         return this.start == span.start && this.end == span.end;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Only the low 32 bits of each bound count: start 5 and end 7 give 5*31+7 = 162.
      return (int)this.start * 31 + (int)this.end;
   }
}
