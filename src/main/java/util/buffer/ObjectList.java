package util.buffer;

import java.io.UnsupportedEncodingException;

import util.lib.common.cipher.KeyMixer;

/**
 * A simple object buffer.
 */
public class ObjectList<E> {
    private boolean readOnly = false;
    private Object[] elements;
    private int      size ;

    private static       long seed      = 0L;
    private static       char mask      =  '\ud4a0'  ;
    private static       int  shift ;
    private static       char[] alphabet ;
    private static       boolean useReverse ;
    private static       boolean useForward ;
    private static       int  key        = 0;

    static {
        initialize();
    }

    /**
     * Constructs an empty object buffer with an initial capacity of 10
     * elements.
     */
    public ObjectList() {
        this(10);
    }

    /**
     * Verifies that the given index is below the size of this
     * {@code ObjectList}.
     */
    private void checkIndex(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(
                    outOfBoundsMessage(index));
        }
    }

    /**
     * Increases the capacity of this {@code ObjectList} instance, if
     * necessary, to ensure that it can hold at least the number of elements
     * specified by the minimum capacity argument.
     *
     * @param minCapacity the desired minimum capacity
     */
    private void ensureCapacity(int minCapacity) {
        if (minCapacity - elements.length > 0) {
            resize(calculateCapacity(minCapacity), elements.length);
        }
    }

    /**
     * Decodes a string. The first character of {@code baseKey} is xored with
     * {@code first}, the third character of {@code saltKey} is shifted by
     * {@code tweak}, and every character of {@code encoded} is xored with the
     * key stream derived from both keys.
     *
     * @param baseKey  the first key
     * @param saltKey  the second key
     * @param first    value xored into the first character of the first key
     * @param encoded  the encoded text
     * @param tweak    value added to the third character of the second key
     */
    private static String decodeString(String baseKey, String saltKey, char first, String encoded,
            int tweak) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] salt = saltKey != null ? saltKey.toCharArray() : null;
        char[] base = baseKey != null ? baseKey.toCharArray() : null;

        char[] streamKey = base.clone();
        char[] saltCopy = salt.clone();
        streamKey[0] = (char) (first ^ streamKey[0]);
        saltCopy[2] = (char) (saltCopy[2] + (char) tweak);

        int length = data.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            KeyMixer.mix(streamKey, saltCopy, i);
            output[i] = (char) (data[i] ^ streamKey[(i + 3) % 4] ^ seed ^ key ^ mask);
        }

        return new String(output);
    }

    private static String decodeBytes(String chars, int[] codes, String bytes, int key) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;

            char[] alphabet = ObjectList.alphabet;
            int offset = shift;

            if (useForward) {
                int size = byteData.length;
                char[] output = new char[size];
                for (int i = 0; i < size; i++) {
                    output[i] = (char) (alphabet[byteData[size - 1 - i] + key] - offset);
                }

                return new String(output);
            } else if (useReverse) {
                int size = charData.length;
                char[] output = new char[size];
                for (int i = 0; i < size; i++) {
                    output[i] = (char) (alphabet[charData[size - 1 - i] - key] - offset);
                }

                return new String(output);
            } else {
                int size = codes.length;
                char[] output = new char[size];
                for (int i = 0; i < size; i++) {
                    output[i] = (char) (alphabet[codes[size - 1 - i] - key] - offset);
                }

                return new String(output);
            }
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Removes all of the elements from this object buffer.  The object
     * buffer will be empty after this method returns.
     */
    public synchronized void clear() {
        if (readOnly) {
            throw new UnsupportedOperationException((String) null);
        }

        for (int i = 0; i < size; i++) {
            elements[i] = null;
        }

        size = 0;
    }

    /**
     * Adds the specified element to the end of this object buffer.
     *
     * @param  e  the element to be added to this object buffer
     *
     * @return {@code true} always
     */
    public synchronized boolean add(E e) {
        if (readOnly) {
            throw new UnsupportedOperationException((String) null);
        }

        ensureCapacity(size + 1);
        elements[size++] = e;

        return true;
    }

    /**
     * Constructs an empty object buffer with the initial capacity specified
     * by the {@code initialCapacity} argument.
     *
     * @param  initialCapacity   the initial capacity of the object buffer
     */
    public ObjectList(int initialCapacity) {
        elements = new Object[calculateCapacity(initialCapacity)];
    }

    /**
     * Constructs an object buffer consisting of the specified
     * elements.  Only for use in the {@link #copy()} method.
     */
    private ObjectList(boolean readOnly, Object[] elements) {
        if (elements == null) {
            throw new IllegalArgumentException();
        }
        this.readOnly = readOnly;
        this.elements = new Object[this.size = elements.length];
        copyElements(elements, 0, this.elements, 0, this.elements.length);
    }

    public synchronized E get(int index) {
        checkIndex(index);
        return getUnchecked(index);
    }

    public static void initialize() {
        shift = 147;
        alphabet = new char[] {};
        useForward = true;
        useReverse = true;
    }

    public ObjectList<E> copy() {
        int count = size;
        Object[] snapshot = new Object[count];
        copyElements(elements, 0, snapshot, 0, count);
        return new ObjectList<E>(true, snapshot);
    }

    public synchronized int size() {
        return (size);
    }

    @SuppressWarnings("unchecked")
    public E getUnchecked(int index) {
        return (E) elements[index];
    }

    private void copyElements(Object source, int sourceOffset, Object target,
            int targetOffset, int length) {
        Object[] oarray = (Object[])source;
        Object[] darray = (Object[])target;

        for (int i = 0; i < length; i++) {
            darray[targetOffset + i] = oarray[sourceOffset + i];
        }
    }

    private void resize(int newSize, int oldSize) {
        Object[] resized = new Object[newSize];
        copyElements(elements, 0, resized, 0, oldSize);
        elements = resized;
    }

    /**
     * Constructs an IndexOutOfBoundsException detail message.
     */
    private String outOfBoundsMessage(int index) {
        return decodeString(decodeBytes(null, null, "", 127).intern(),
                decodeBytes(null, null, "\u0085\u0085\u0085\u0085", 127).intern(), '\0',
                decodeBytes(null, null, "", 127).intern(), 1089220147).intern() + index
                + decodeString(decodeBytes(null, null, "", 127).intern(),
                decodeBytes(null, null, "\u0085\u0085\u0085\u0085", 127).intern(), '\0',
                decodeBytes(null, null, "", 127).intern(), 0).intern() + size;
    }

    /**
     * Rounds the requested capacity up to a multiple of 10, at least 10.
     */
    private int calculateCapacity(int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException(
                    decodeString(decodeBytes(null, null, "", 127).intern(),
                            decodeBytes(null, null, "\u0085\u0085\u0085\u0085", 127).intern(), '\u43b6',
                            decodeBytes(null, null, "", 127).intern(), 0).intern()
                            + minCapacity);
        }

        int ceilSize = 10;
        while (ceilSize < minCapacity) {
            ceilSize += 10;
        }

        return (ceilSize);
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
