/*
 * Predicate that holds only when every component predicate accepts the input. Components are
 * checked in list order, and checking stops at the first rejection, so an empty list accepts
 * everything. Equality and hash follow the component list, and toString renders the components
 * comma-separated inside Predicates.and(...).
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate<T> implements Predicate<T>, Serializable {

   public final List<? extends Predicate<? super T>> components;

   public AndPredicate(List components) {
      this.components = components;
   }

   public AndPredicate() {
      throw null;
   }

   @Override
   public final boolean apply(T t) {
      for (int i = 0; i < components.size(); i++) {
         if (!components.get(i).apply(t)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Adds a fixed constant to the list's hash, so the result differs from the hash of the bare
      // list.
      return components.hashCode() + 306654252;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof AndPredicate) {
         AndPredicate<?> that = (AndPredicate<?>) obj;
         return components.equals(that.components);
      }
      return false;
   }

   @Override
   public final String toString() {
      StringBuilder result = new StringBuilder("Predicates.and(");
      // Stays true only until the first component is appended, so no comma precedes it.
      boolean afterFirst = true;
      for (Object o : components) {
         if (!afterFirst) {
            result.append(',');
         }
         result.append(o);
         afterFirst = false;
      }
      result.append(')');
      return result.toString();
   }
}
