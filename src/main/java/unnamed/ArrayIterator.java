/*
 * Read-only iterator over an array held by reference, so later writes to the array show up during
 * iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T> {
   public final T[] array;
   /**
    * Starts at zero, the int default, and stops at array.length; hasNext compares against this
    * value.
    */
   public int index;

   public ArrayIterator(T[] array) {
      this.array = array;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public final T next() {
      try {
         // The index moves on before the read, so a failed read steps it back.
         int current = this.index;
         this.index = current + 1;
         return this.array[current];
      } catch (ArrayIndexOutOfBoundsException outOfBounds) {
         // Stepping back leaves index at array.length after the failure, so hasNext stays false
         // and further next calls fail the same way.
         --this.index;
         NoSuchElementException exception = new NoSuchElementException(outOfBounds.getMessage());
         throw exception;
      }
   }

   @Override
   public final void remove() {
      UnsupportedOperationException exception = new UnsupportedOperationException("Operation is not supported for read-only collection");
      throw exception;
   }
}
