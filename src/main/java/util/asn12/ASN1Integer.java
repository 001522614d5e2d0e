/*
 * Holds an ASN.1 INTEGER as the big-endian two's-complement bytes that BigInteger.toByteArray
 * produces, and converts, compares, measures and encodes that value. Construction takes a long, a
 * BigInteger or raw bytes; the byte form is checked by isRedundant for an extra leading sign byte.
 * fromObject accepts an existing instance, parses a byte array, or raises
 * IllegalArgumentException. Nearly every method also advances the shared static counters cursor
 * and counter, and the parity of the new value picks which branch runs. Some branches rebuild
 * method names with decodeLookup and call them through reflection, unwrapping any error those
 * calls raise.
 */
package util.asn12;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import unnamed.ArrayCopier;
import util.bytes2.ByteArrays;
import util.bytes2.EnvironmentCheck;

public class ASN1Integer extends ASN1Primitive
{
    private static int initMarker;

    /**
     * Byte table that decodeLookup walks to build names, and whose element 4 seeds the reflective
     * lookups; it is filled by initTables in the static initializer.
     */
    private static byte[] lookupBytes;
    /**
     * counter and cursor are shared by all instances and threads; each update adds a positive
     * constant to one and stores the result mod 128 in the other, so both stay in 0..127.
     */
    private static int counter = 0;
    private static int cursor = 1;
    /**
     * Content octets in two's-complement form; with the byte-array constructor and clone false
     * this is the caller's own array, not a copy.
     */
    private final byte[] value;

    /**
     * Character table that decodeString copies from, starting at the offset given in params.
     */
    private static char[] alphabet = new char[]{};
    static
    {
        initTables();
    }

    public ASN1Integer(long longValue)
    {
        // toByteArray gives the minimal signed form, so 255 becomes {0x00, 0xFF} because a sign
        // byte is needed, while 127 stays {0x7F}.
        this.value = BigInteger.valueOf(longValue).toByteArray();
    }

    /**
     * Reports a leading byte that only repeats the sign of the next byte. For example, {0x00,
     * 0x7F} means the same as {0x7F}. Arrays of length 0 or 1 always return false.
     */
    public static boolean isRedundant(byte[] bytes)
    {
        if (bytes.length > 1)
        {
            int step = counter + 1;
            int next = step % 128;
            cursor = next;
            int parity = step % 2;
            byte first = bytes[0];
            if ((first == 0 ? 1 : 0) != 0 && (bytes[1] & 0x80) == 0)
            {
                return true;
            }
            // A leading 0xFF is judged by the parity of the updated counter; on even parity it
            // counts as redundant only when the next byte has its top bit set, as in {0xFF, 0x80},
            // which means the same as {0x80}.
            if ((first == -1 ? 1 : 0) != 0)
            {
                next += 87;
                int wrapped = next % 128;
                counter = wrapped;
                if (next % 2 != 0 ? ((first ^ 0x5062) != 0 ? 1 : 0) == 1 : (bytes[1] & 0x80) != 0)
                {
                    wrapped += 87;
                    cursor = wrapped % 128;
                    int wrappedParity = wrapped % 2;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts an object to an ASN1Integer. An instance is returned as is. A byte[] is parsed
     * through ASN1Primitive.fromByteArray. Any other type raises IllegalArgumentException naming
     * its class. A null argument skips every check and is returned as null.
     */
    public static ASN1Integer fromObject(Object object)
    {
        try
        {
            if (object != null)
            {
                int step = cursor + 103;
                counter = step % 128;
                int parity = step % 2;
                int zero = 0;
                // On odd parity the instanceof result is mapped to marker 58 or 79 after a
                // reflective static call; only 58, the ASN1Integer case, returns the cast object.
                if (parity != 0)
                {
                    boolean isInteger = object instanceof ASN1Integer;
                    int marker;
                    try
                    {
                        Class<Object> objectClass = Object.class;
                        byte seed = lookupBytes[4];
                        byte nextSeed = (byte) (seed + 1);
                        ((Integer) objectClass.getMethod(decodeLookup(seed, nextSeed, nextSeed), null).invoke(null, null)).intValue();
                        marker = isInteger ? 58 : 79;
                    }
                    catch (Throwable probeError)
                    {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is thrown when present to surface the real error.
                        Throwable cause = probeError.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw probeError;
                    }
                    if (marker == 58)
                    {
                        return (ASN1Integer) object;
                    }
                }
                else if ((object instanceof ASN1Integer ? 0 : 1) == 0)
                {
                    return (ASN1Integer) object;
                }
                if ((object instanceof byte[] ? 1 : zero) == 1)
                {
                    int parseStep = cursor + 87;
                    counter = parseStep % 128;
                    int parseParity = parseStep % 2;
                    ASN1Integer parsed;
                    try
                    {
                        // Parse errors and a ClassCastException from bytes that decode to another
                        // primitive are both caught below and reported as
                        // IllegalArgumentException.
                        parsed = (ASN1Integer) ASN1Primitive.fromByteArray((byte[]) object);
                    }
                    catch (Exception parseError)
                    {
                        StringBuilder builder = new StringBuilder()
                                .append(decodeString(true, "", new int[]{}).intern());
                        String message;
                        try
                        {
                            Class exceptionClass = Exception.class;
                            byte[] table = lookupBytes;
                            // The message appended is a String returned by a no-argument method
                            // looked up by name and invoked on the caught exception.
                            message = (String) exceptionClass.getMethod(decodeLookup(table[4], table[10], (byte) 13), null).invoke(parseError, null);
                        }
                        catch (Throwable lookupError)
                        {
                            Throwable cause = lookupError.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw lookupError;
                        }
                        throw new IllegalArgumentException(builder.append(message).toString());
                    }
                    int doneStep = counter + 3;
                    cursor = doneStep % 128;
                    if (doneStep % 2 != 0)
                    {
                        return parsed;
                    }
                    throw null;
                }
                StringBuilder builder = new StringBuilder()
                        .append(decodeString(true, "", new int[]{}).intern());
                Class<?> type;
                try
                {
                    Class<Object> objectClass = Object.class;
                    byte seed = lookupBytes[4];
                    // The object's Class is obtained reflectively, and its name is appended to the
                    // message thrown below.
                    type = (Class<?>) objectClass.getMethod(decodeLookup(seed, seed, seed), null).invoke(object, null);
                }
                catch (Throwable lookupError)
                {
                    Throwable cause = lookupError.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw lookupError;
                }
                throw new IllegalArgumentException(builder.append(type.getName()).toString());
            }
            return (ASN1Integer) object;
        }
        catch (Throwable thrown)
        {
            // Routes every throwable, checked ones included, out through rethrow so the method
            // needs no throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public int hashCode()
    {
        int i = 0;
        int hash = 0;
        while (true)
        {
            byte[] bytes = this.value;
            if ((i != bytes.length ? 84 : 46) != 84)
            {
                int step = counter + 29;
                cursor = step % 128;
                int parity = step % 2;
                return hash;
            }
            int step = counter + 53;
            cursor = step % 128;
            if ((step % 2 == 0 ? 86 : 15) != 86)
            {
                hash ^= (bytes[i] & 0xFF) << i % 4;
                i++;
                continue;
            }
            hash |= (bytes[i] | 0x443) % (i << 2);
            i += 66;
        }
    }

    @Override
    public boolean matches(ASN1Primitive other)
    {
        int state = cursor;
        int step = state + 89;
        counter = step % 128;
        if ((step % 2 != 0 ? 3 : 44) == 44)
        {
            if (!(other instanceof ASN1Integer))
            {
                state += 33;
                counter = state % 128;
                int parity = state % 2;
                return false;
            }
            ASN1Integer integer = (ASN1Integer) other;
            return ByteArrays.areEqual(this.value, integer.value);
        }
        boolean isInteger = other instanceof ASN1Integer;
        throw null;
    }

    @Override
    public void encode(NativeBridge2 out)
    {
        try
        {
            int step = counter + 45;
            cursor = step % 128;
            int parity = step % 2;
            // Tag 2 is the universal ASN.1 INTEGER tag; the stored bytes are written unchanged as
            // the contents.
            out.writeEncoded(2, this.value);
            int next = cursor + 61;
            counter = next % 128;
            if ((next % 2 != 0 ? 40 : 36) != 36)
            {
                try
                {
                    Class<Object> objectClass = Object.class;
                    byte seed = lookupBytes[4];
                    byte nextSeed = (byte) (seed + 1);
                    ((Integer) objectClass.getMethod(decodeLookup(seed, nextSeed, nextSeed), null).invoke(null, null)).intValue();
                    return;
                }
                catch (Throwable probeError)
                {
                    Throwable cause = probeError.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw probeError;
                }
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the alphabet table; params holds offset, length, shift and rotation.
    private static String decodeString(boolean reverse, String key, int[] params)
        throws UnsupportedEncodingException
    {
        // The bytes of key act as per-character flags; with no key, the flags stay null and the
        // copied characters pass through undecoded.
        Object source = key;
        int step = cursor + 97;
        counter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1)
        {
            if ((key != null ? 51 : 69) == 51)
            {
                source = key.getBytes("");
            }
        }
        else
        {
            int trap = 95 / 0;
            if (key != null)
            {
                source = key.getBytes("");
            }
        }
        byte[] flags = (byte[]) source;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = alphabet;
        char[] chars = new char[length];
        // offset plus length must fit inside alphabet, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(table, offset, chars, 0, length);
        char[] decoded;
        if (flags != null)
        {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++)
            {
                int loopStep = cursor + 119;
                counter = loopStep % 128;
                int loopParity = loopStep % 2;
                if (flags[i] == 1)
                {
                    // Each output is twice the table char minus the previous output, plus one when
                    // the flag is 1. For example, chars {5, 8} with flags {1, 0} give 11, then 16
                    // − 11 = 5.
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                }
                else
                {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
        }
        else
        {
            decoded = chars;
        }
        if (rotation > 0)
        {
            char[] rotated = new char[length];
            ArrayCopier.rotate(decoded, 0, rotated, 0, length, length, rotation, rotated, 0, decoded, rotation, rotated, rotation, decoded, 0);
        }
        if (reverse)
        {
            int reverseStep = counter + 43;
            cursor = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            char[] reversed = new char[length];
            int i = 0;
            while (i < length)
            {
                int loopStep = counter + 23;
                cursor = loopStep % 128;
                if ((loopStep % 2 == 0 ? 1 : 0) != 0)
                {
                    reversed[i] = decoded[length + i << 1];
                    i += 16;
                    continue;
                }
                // Mirrors the array so the last decoded char comes first.
                reversed[i] = decoded[length - i - 1];
                i++;
            }
            decoded = reversed;
        }
        if (shift > 0)
        {
            int i = 0;
            while ((i < length ? 0 : 1) != 1)
            {
                // Subtracts the shift from every char as the final step, after any reversing.
                decoded[i] -= params[2];
                i++;
                int loopStep = counter + 59;
                cursor = loopStep % 128;
                int loopParity = loopStep % 2;
            }
        }
        return new String(decoded);
    }

    public ASN1Integer(BigInteger bigInteger)
    {
        // Same minimal signed form as the long constructor; for example, BigInteger −1 gives
        // {0xFF}.
        this.value = bigInteger.toByteArray();
    }

    public ASN1Integer(byte[] bytes, boolean clone)
        throws UnsupportedEncodingException
    {
        // The property check is evaluated first, so isRedundant and its counter updates run only
        // when getProperty returns false; a redundant sign byte is rejected only in that case.
        if ((!EnvironmentCheck.getProperty(decodeString(true, "", new int[]{}).intern())) && (isRedundant(bytes)))
        {
            throw new IllegalArgumentException(decodeString(true, "", new int[]{}).intern());
        }
        // With clone false, the caller's array is shared, so later writes to it change this
        // integer's value and hash.
        this.value = (clone ? ByteArrays.copy(bytes) : bytes);
    }

    public BigInteger getValue()
    {
        // Reads the bytes as signed, so {0xFF} gives −1.
        BigInteger integer = new BigInteger(this.value);
        int step = counter + 69;
        cursor = step % 128;
        int parity = step % 2;
        return integer;
    }

    private static void initTables()
    {
        // Runs once, from the static initializer, before any method can read lookupBytes.
        lookupBytes = new byte[]{};
        initMarker = 219;
    }

    // Builds a name from the lookup table, used for the reflective calls.
    private static String decodeLookup(short sizeSeed, byte indexSeed, int valueSeed)
    {
        // The output length is 8 − 2 × sizeSeed (sizeSeed 1 gives 6 bytes). Reading starts at
        // table index indexSeed × 7 + 4, and the first byte is valueSeed + 103. Each later byte
        // adds table[index] − 2 to the previous one.
        int index = indexSeed * 7 + 4;
        int current = valueSeed + 103;
        byte[] table = lookupBytes;
        int size = 8 - sizeSeed * 2;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        if (table == null)
        {
            position = 0;
            current = index + current - 2;
            index++;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            result[position] = (byte) current;
            if (position == last)
            {
                // The hibyte String constructor maps each byte b to the char (b & 0xFF), with a
                // high byte of zero.
                return new String(result, 0);
            }
            position++;
            current = current + table[index] - 2;
            index++;
        }
    }

    @Override
    public boolean isConstructed()
    {
        try
        {
            int state = cursor;
            int step = state + 99;
            counter = step % 128;
            int parity = step % 2;
            int next = state + 101;
            counter = next % 128;
            if ((next % 2 != 0 ? 36 : 16) != 36)
            {
                return false;
            }
            try
            {
                Class<Object> objectClass = Object.class;
                byte seed = lookupBytes[4];
                byte nextSeed = (byte) (seed + 1);
                ((Integer) objectClass.getMethod(decodeLookup(seed, nextSeed, nextSeed), null).invoke(null, null)).intValue();
                return false;
            }
            catch (Throwable probeError)
            {
                Throwable cause = probeError.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw probeError;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public int encodedLength()
    {
        int step = cursor + 39;
        counter = step % 128;
        int parity = step % 2;
        // Total is one tag byte plus the length field plus the content bytes; for 2 content bytes,
        // if calculateLengthSize(2) is 1, the result is 4.
        int length = BlockLinker.calculateLengthSize(this.value.length) + 1 + this.value.length;
        int next = counter + 19;
        cursor = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1)
        {
            return length;
        }
        throw null;
    }

    @Override
    public String toString()
    {
        int step = cursor + 45;
        counter = step % 128;
        String text;
        if ((step % 2 != 0 ? 0 : 1) != 1)
        {
            text = getValue().toString();
            int trap = 22 / 0;
        }
        else
        {
            // Decimal text of the signed value, so {0xFF} prints as "-1".
            text = getValue().toString();
        }
        int next = counter + 25;
        cursor = next % 128;
        int parity = next % 2;
        return text;
    }

    public BigInteger getPositiveValue()
    {
        try
        {
            // Signum 1 reads the bytes as unsigned, so {0xFF} gives 255, where getValue gives −1.
            BigInteger integer = new BigInteger(1, this.value);
            int step = counter + 61;
            cursor = step % 128;
            if ((step % 2 == 0 ? 11 : 65) != 65)
            {
                try
                {
                    Class<Object> objectClass = Object.class;
                    byte seed = lookupBytes[4];
                    byte nextSeed = (byte) (seed + 1);
                    ((Integer) objectClass.getMethod(decodeLookup(seed, nextSeed, nextSeed), null).invoke(null, null)).intValue();
                    return integer;
                }
                catch (Throwable probeError)
                {
                    Throwable cause = probeError.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw probeError;
                }
            }
            return integer;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
