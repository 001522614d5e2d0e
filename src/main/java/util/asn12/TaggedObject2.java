/*
 * Base for ASN.1 tagged values: it holds a tag number, explicit flags and the tagged element, and
 * provides hashing, equality, text and conversion to the DerTagged or DlTagged forms, while
 * subclasses supply encode. An element marked Tagged forces explicit tagging. The hash code calls
 * a method found through a name from decodeName, and toString decrypts its text fragments with
 * BlockCipher through decodeString. Almost every method steps the shared static counters stateA
 * and stateB, and on some parities a reflective static call is added before returning.
 */
package util.asn12;

import util.crypto.xtea.BlockCipher;

public abstract class TaggedObject2
        extends ASN1Primitive
        implements Asn1Convertible {

    static {
        initStrings();
    }
    /**
     * Compared in asn1Equals but not assigned anywhere in this class, so it stays false unless
     * other code in the package changes it.
     */
    boolean isExplicit = false;
    /**
     * Set by the constructor, passed into the DER and DL forms, and compared in asn1Equals.
     */
    boolean declaredExplicit = true;
    Element2 obj = null;
    int tagNo;
    private static byte[] encodedBytes;
    private static int initCounter;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Shared key array. decodeString clones it before use, so the in-place reversal BlockCipher
     * does during decryption only touches the copy.
     */
    private static int[] emptyKey = new int[]{};

    /**
     * A Tagged element overrides _declaredExplicit with true. In the implicit case _obj must be
     * non-null, because getPrimitive is called on it. obj is stored as given in both cases.
     */
    public TaggedObject2(boolean _declaredExplicit, int _tagNo, Element2 _obj) {
        if (_obj instanceof Tagged) {
            declaredExplicit = true;
        } else {
            declaredExplicit = _declaredExplicit;
        }
        tagNo = _tagNo;
        if (declaredExplicit) {
            obj = _obj;
        } else {
            boolean isInstOf_ASN1Sequence = _obj.getPrimitive() instanceof Asn1Sequence;
            this.obj = _obj;
        }
    }

    @Override
    public int hashCode() {
        try {
            // Starts from tagNo and, when obj is non-null, XORs in the int returned by a
            // no-argument method of obj, found by reflection under a name from decodeName. With
            // obj null the hash is tagNo alone. When stateA + 103 is even, an extra reflective
            // static call runs first.
            int counter = stateA + 103;
            stateB = counter % 128;
            int mod = counter % 2;
            int hash;
            if (mod == 0) {
                hash = tagNo;
                Element2 element2 = obj;
                try {
                    byte b = (byte) encodedBytes[0];
                    byte b2 = b;
                    ((Integer) Object.class.getMethod(decodeName(b, b2, b2), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                } catch (Throwable th) {
                    // Unwraps InvocationTargetException so that the exception thrown by the
                    // invoked method itself is the one that escapes.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (element2 == null) {
                    return hash;
                }
            } else {
                hash = tagNo;
                if (obj == null) {
                    return hash;
                }
            }
            Element2 element2 = obj;
            int intValue;
            try {
                byte b = (byte) encodedBytes[0];
                byte b3 = b;
                intValue = (Integer) Object.class.getMethod(decodeName(b, b3, b3), (Class<?>[]) null).invoke(element2, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            hash ^= intValue;
            int counter2 = stateA + 101;
            stateB = counter2 % 128;
            int mod3 = counter2 % 2;
            return hash;
        } catch (Throwable th) {
            // rethrow lets checked exceptions from reflection leave a method that declares none.
            throw rethrow(th);
        }
    }

    @Override
    public boolean asn1Equals(ASN1Primitive other) {
        try {
            if (!(other instanceof TaggedObject2)) {
                int counter = stateB + 97;
                stateA = counter % 128;
                int mod = counter % 2;
                return false;
            }

            TaggedObject2 taggedObj = (TaggedObject2) other;

            if (tagNo == taggedObj.tagNo && isExplicit == taggedObj.isExplicit) {
                int counter = stateB + 87;
                stateA = counter % 128;
                int mod = counter % 2;

                if (declaredExplicit == taggedObj.declaredExplicit) {
                    Element2 obj = this.obj;
                    if (obj == null) {
                        // Gives 49 when the other object holds an element, so a null obj matches
                        // only another null obj.
                        if ((taggedObj.obj != null ? 49 : 9) != 9) {
                            return false;
                        }
                    } else if (!obj.getPrimitive().equals(taggedObj.obj.getPrimitive())) {
                        return false;
                    }
                    int counter2 = stateB + 53;
                    stateA = counter2 % 128;
                    if (counter2 % 2 != 0) {
                        try {
                            byte b = (byte) encodedBytes[0];
                            byte b2 = b;
                            ((Integer) Object.class.getMethod(decodeName(b, b2, b2), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                            return true;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    return true;
                }
            }
            return false;
        } catch (Throwable th4) {
            throw rethrow(th4);
        }
    }

    /**
     * @return the object held in this tagged object, or null if there is none.
     */
    public ASN1Primitive getObject() {
        int counter = stateA + 23;
        int next = counter % 128;
        stateB = next;
        int mod1 = counter % 2;
        Element2 obj = this.obj;
        if ((obj != null ? 1 : 0) != 1) {
            next += 39;
            stateA = next % 128;
            int mod = next % 2;
            return null;
        }
        return obj.getPrimitive();
    }

    @Override
    public ASN1Primitive toDERObject() {
        // Builds a new DerTagged from the same flag, tag number and element, passing the element
        // through as it is.
        DerTagged bBoolean = new DerTagged(declaredExplicit, tagNo, obj);
        stateA = (stateB + 47) % 128;
        int mod = (stateB + 47) % 2;
        return bBoolean;
    }

    /**
     * Each pair of ints in data yields four chars: the high and low 16 bits of the first int, then
     * of the second. The four chars are decrypted in place by BlockCipher.crypt under a clone of
     * emptyKey and stored at 2 * counter through 2 * counter + 3. The first i chars become the
     * string; for example, 2 ints fill 4 chars and i = 1 keeps only the first. data needs an even
     * length, since each pass reads data[counter + 1].
     */
    private static String decodeString(int[] data, int i) {
        final char[] tempArray = new char[4];
        char asciiString[] = new char[data.length << 1];

        int key[] = emptyKey.clone();
        int counter = 0;
        while ((counter < data.length ? 40 : 18) != 18) {
            stateB = (stateA + 35) % 128;
            int mod = (stateA + 35) % 2;
            tempArray[0] = (char) (data[counter] >> 16);
            tempArray[1] = (char) data[counter];
            tempArray[2] = (char) (data[counter + 1] >> 16);
            tempArray[3] = (char) data[counter + 1];
            BlockCipher.crypt(tempArray, key, false);
            asciiString[counter << 1] = tempArray[0];
            asciiString[(counter << 1) + 1] = tempArray[1];
            asciiString[(counter << 1) + 2] = tempArray[2];
            asciiString[(counter << 1) + 3] = tempArray[3];
            counter += 2;

            stateA = (stateB + 87) % 128;
            int mod2 = (stateB + 87) % 2;
        }
        return new String(asciiString, 0, i);
    }

    @Override
    public String toString() {
        // Joins a decoded prefix, tagNo, a decoded separator and obj's own text. It returns only
        // when stateA + 115 is odd; otherwise throw null raises a NullPointerException.
        String s = decodeString(new int[]{216143201, 386211493}, 1).intern() + tagNo
                + decodeString(new int[]{400940999, -1888074641}, 1).intern() + obj;
        int counter = stateA + 115;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            return s;
        }
        throw null;
    }

    @Override
    public ASN1Primitive getLoadedPrimitive() {
        // Returns getPrimitive() of this object; the counter updates around the call do not change
        // the result.
        int counter = stateB + 59;
        stateA = counter % 128;
        int mod = counter % 2;
        ASN1Primitive primitive = getPrimitive();
        int counter2 = stateA + 41;
        stateB = counter2 % 128;
        int mod2 = counter2 % 2;
        return primitive;
    }

    @Override
    public ASN1Primitive toDLObject() {
        // Takes the same inputs as toDERObject but builds a DlTagged.
        DlTagged bTag = new DlTagged(declaredExplicit, tagNo, obj);
        stateB = (stateA + 41) % 128;
        int mod = (stateA + 41) % 2;
        return bTag;
    }

    @Override
    public abstract void encode(NativeBridge2 out);

    /**
     * @return the tag number for this object.
     */
    public int getTagNo() {
        // Returns tagNo in both branches. When stateB + 19 is odd, a reflective static call runs
        // first, and any failure from it propagates instead of the tag number.
        try {
            int base = stateB;
            stateA = (base + 41) % 128;
            int mod = (base + 41) % 2;
            int i = tagNo;
            stateA = (base + 19) % 128;
            int mod2 = (base + 19) % 2;
            if (mod2 != 0) {
                try {
                    byte b = (byte) encodedBytes[0];
                    byte b2 = b;
                    ((Integer) Object.class.getMethod(decodeName(b, b2, b2), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                    return i;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            return i;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Called once from the static block, before any call to decodeName.
     */
    private static void initStrings() {
        encodedBytes = new byte[]{};
        initCounter = 37;
    }

    /**
     * Builds a string of b * 2 + 8 bytes, reading encodedBytes from index b1 * 4 + 4. The first
     * byte is 104 - key * 2, and each later byte is the previous one minus the current table byte
     * plus 3. Each byte becomes one char with a zero high byte.
     */
    private static String decodeName(int key, byte b, byte b1) {
        int index = b1 * 4 + 4;
        int length = b * 2 + 8;
        byte[] bytes = encodedBytes;
        int value = 104 - key * 2;
        byte[] stringChars = new byte[length];
        int retLen = length - 1;
        int pos;
        if (bytes == null) {
            value = retLen + -value + 3;
            pos = 0;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            stringChars[pos] = (byte) value;
            int next = pos + 1;
            if (pos == retLen) {
                return new String(stringChars, 0);
            }
            value = value + -bytes[index] + 3;
            pos = next;
            index++;
        }
    }

    /**
     * The generic cast lets any throwable, checked or not, be thrown without a throws clause;
     * callers write throw rethrow(t) so the compiler sees control end there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
