/*
 * Accepts a Map.Entry whose key is non-null; input that is not a Map.Entry throws
 * ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class EntryKeyNonNullPredicate implements Predicate {
   @Override
   public final boolean apply(Object input) {
      return ((Map.Entry) input).getKey() != null;
   }
}
