/*
 * Keeps a growable list backed by an Object array whose capacity is always a multiple of ten. add
 * grows the array through ensureCapacity, roundCapacity and resize, and remove shifts later
 * elements left with copyElements. Every public method except elementAt locks on the list. clear
 * and remove null out slots at or beyond size so dropped elements can be collected. Messages for
 * bad capacities and indices are assembled with decodeString.
 */
package util.reflect;

import util.crypto.xtea.ArrayMixer;

public class ObjectList<E> {

   private static char maskChar;

   private static int maskInt = -1810909073;

   private static long maskLong;

   /**
    * Only the first size slots hold elements; the rest stay null.
    */
   private Object[] elements;

   private int size;

   public ObjectList() {
      this(10);
   }

   public ObjectList(int capacity) {
      // ObjectList(0) and ObjectList(7) both start with 10 slots, and a negative capacity throws.
      elements = new Object[roundCapacity(capacity)];
   }

   public synchronized boolean add(final E element) {
      // Runs before the write so that elements[size] exists: at size 10 with 10 slots it resizes
      // to 20.
      ensureCapacity(size + 1);

      elements[size++] = element;

      return true;
   }

   public synchronized void clear() {
      // clear to let GC do its work
      for (int i = 0; i < size; i++) {
         elements[i] = null;
      }

      size = 0;

   }

   /**
    * Returns the first matching position, or -1. null is matched by identity because equals cannot
    * be called on a null argument.
    */
   public synchronized int indexOf(final Object elem) {
      if (elem == null) {
         for (int i = 0; i < size; i++) {
            if (elements[i] == null) {
               return i;
            }
         }
      } else {
         for (int i = 0; i < size; i++) {
            if (elem.equals(elements[i])) {
               return i;
            }
         }
      }

      return -1;
   }

   private void checkIndex(final int index) {
      // Rejects indices at or beyond size, so get and remove never reach a vacant slot past the
      // live elements.
      if (index >= size) {
         throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
      }
   }

   private void copyElements(final Object sourceArr, final int sourceIdx,
      final Object targetArr, final int targetIdx, final int length) {
      final Object[] a = (Object[]) sourceArr;
      final Object[] target = (Object[]) targetArr;

      // Copies forward, which suits the overlapping left shift in remove because each source slot
      // is read before it is overwritten.
      for (int i = 0; i < length; i++) {
         target[targetIdx + i] = a[sourceIdx + i];
      }

   }

   // rounds up to the next multiple of 10, at least 10
   private int roundCapacity(final int minCapacity) {
      if (minCapacity < 0) {
         throw new IllegalArgumentException(
            decodeString(0, "", (char) 19171, "", "\0\0\0\0").intern()
               + minCapacity);
      }

      int capacity = 10;

      // minCapacity 23 steps through 10, 20 and 30 and returns 30; minCapacity 0 returns 10.
      while (capacity < minCapacity) {
         capacity = capacity + 10;
      }

      return capacity;
   }

   public synchronized E[] toArray(final E[] a) {
      if (a == null) {
         return null;
      }

      // Only an array of exactly size elements is accepted.
      if (a.length != size) {
         throw new IllegalArgumentException();
      }

      copyElements(elements, 0, a, 0, a.length);

      return a;
   }

   public synchronized boolean isEmpty() {
      return (size == 0);
   }

   public synchronized int size() {
      return size;
   }

   public synchronized E remove(final int index) {
      checkIndex(index);

      final E removed = elementAt(index);

      // With size 5, removing index 1 copies 3 elements from slots 2..4 into 1..3, then nulls slot
      // 4.
      final int toCopy = size - index - 1;

      if (toCopy > 0) {
         copyElements(elements, index + 1, elements, index, toCopy);
      }

      // so that GC will do its work
      elements[--size] = null;

      return removed;
   }

   public synchronized E get(final int index) {
      checkIndex(index);
      return elementAt(index);
   }

   // decodes a string with the key and state tables
   private static String decodeString(final int shift, final String key,
      final char keyMask, final String data, final String state) {
      char[] stateChars = state != null ? state.toCharArray() : null;
      char[] dataChars = data != null ? data.toCharArray() : null;
      char[] keyChars = key != null ? key.toCharArray() : null;
      char[] keyCopy = keyChars.clone();
      char[] stateCopy = stateChars.clone();
      keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
      stateCopy[2] += (char) shift;
      int length = dataChars.length;
      char[] value = new char[length];
      for (int i = 0; i < length; i++) {
         // ArrayMixer.mix is called with both copies and the position before that position's char
         // is XORed with keyCopy[(i+3)%4] and the three mask fields.
         ArrayMixer.mix(keyCopy, stateCopy, i);
         value[i] = (char) (int) (dataChars[i] ^ keyCopy[(i + 3) % 4]
            ^ maskLong ^ maskInt ^ maskChar);
      }
      String aString = new String(value);

      return aString;
   }

   @SuppressWarnings("unchecked")
   public E elementAt(final int index) {
      return (E) elements[index];
   }

   private void ensureCapacity(final int minCapacity) {
      // Grows only when the requested count exceeds the current slots, rounding the new length up
      // to a multiple of ten.
      if (minCapacity - elements.length > 0) {
         resize(roundCapacity(minCapacity), elements.length);
      }
   }

   private String outOfBoundsMessage(final int index) {
      // Puts the index and the current size between two decoded text pieces.
      String aString =
         decodeString(963625467, "", (char) 0, "", "\0\0\0\0").intern() + index
            + decodeString(0, "", (char) 0, "", "\0\0\0\0").intern() + size;

      return aString;
   }

   /**
    * count is how many leading elements carry over. ensureCapacity passes the old length, which
    * equals size whenever growth happens.
    */
   private void resize(final int minCapacity, final int count) {
      final Object[] newElements = new Object[minCapacity];
      copyElements(elements, 0, newElements, 0, count);
      elements = newElements;
   }

}
