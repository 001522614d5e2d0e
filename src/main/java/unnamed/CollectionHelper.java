/*
 * Static helper that appends every element of a list to a collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.List;

public class CollectionHelper extends au {
   public static final void addAllElements(List elements, AbstractCollection collection) {
      collection.addAll(elements);
   }
}
