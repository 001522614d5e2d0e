/*
 * Mutable paging counters (count, limit, offset, total) plus a date.
 */
package unnamed;

public final class PagingState {

  public int count;
  public DateInfo date;
  public int limit;
  public int offset;
  public int total;
}
