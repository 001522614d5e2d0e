/*
 * Base for TLV items that holds a tag and a label and turns a value into tag, length and value
 * bytes; subclasses give the item type and serialize a SecureString into the value.
 * encodeWithHeader writes the header and then copies the value after it. getDescription, which
 * toString also uses, joins the label, a string from decryptString and the tag. opStateA and
 * opStateB are updated mod 128 by most methods, and decryptString mixes decodeKey, opStateC and
 * decodeSalt into every char it produces.
 */
package util.cache;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.TlvItem;
import unnamed.SecureString;

import util.crypto.xtea.ArrayMixer;

/**
 * Base class for TLV data
 */
public abstract class TlvElement implements TlvItem
{
    private static int opStateA        = 1;
    private static int opStateB        = 0;

    private static int  opStateC          = 0;
    private static long decodeKey         = 6875652446704548921L;

    private static char decodeSalt;

    /**
     * Written as one byte, or as two when above 255; for 0x9F02 that is 0x9F then 0x02, and any
     * bits above the low 16 are dropped.
     */
    private int    tag;
    private String label;

    public abstract TlvItem.Type getType();

    public abstract byte[] serializeValue(SecureString entry);

    public TlvElement(int _tag, String _label)
    {
        tag = _tag;
        label = _label;
    }

    /**
     * Xors saltBase into the first key char and adds count to the third rotor char. Then, for each
     * cipher char, it steps ArrayMixer.mix over the working copies and xors the char with state (i
     * + 3) % 4 and the static salts. keys is indexed up to char 3 and rotors at char 2.
     */
    private static String decryptString(int count, String keys, char saltBase, String crypted, String rotors)
    {
        char[] ciphers = null;
        if (crypted != null)
        {
            int step = opStateB + 81;
            opStateA = step % 128;
            if ((step % 2 == 0 ? 31 : 83) == 31)
            {
                crypted.toCharArray();
                throw null;
            }
            ciphers = crypted.toCharArray();
        }
        char[] baseSalts = null;
        if (keys != null)
        {
            int step = opStateB + 89;
            opStateA = step % 128;
            int parity = step % 2;
            baseSalts = keys.toCharArray();
        }
        char[] prods = rotors != null ? rotors.toCharArray() : null;

        char[] states = baseSalts.clone();
        char[] saltKeys = prods.clone();

        states[0] ^= saltBase;
        saltKeys[2] += (char) count;

        int size = ciphers.length;
        char[] plains = new char[size];

        int step = opStateA + 117;
        opStateB = step % 128;
        int parity = step % 2;

        for (int i = 0; i < size; i++)
        {
            ArrayMixer.mix(states, saltKeys, i);
            char ch2 = ciphers[i], ch3 = states[(i + 3) % 4];
            // The xor is done in long because decodeKey is a long, and the cast keeps only the low
            // 16 bits.
            plains[i] = (char) (ch2 ^ ch3 ^ decodeKey ^ opStateC ^ decodeSalt);
        }

        return new String(plains);
    }

    public byte[] encodeWithHeader(byte[] value)
    {
        int valueLength = value.length;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int currentTag = tag;
        int none = 0;

        // Tags above 255 get their high byte written first, so the tag stays big-endian.
        if ((currentTag > 255 ? 1 : 0) == 1)
        {
            int state = opStateA;
            int merged = state | 0x4d;
            int mixed = (merged << 1) - ~-(~(state & 0x4d) & merged) - 1;
            opStateB = mixed % 128;
            int parity = mixed % 2;
            baos.write((byte) (currentTag >> 8));
            int next = opStateA;
            int low = next & 0x3d;
            int combined = -(-(next ^ 0x3d | low));
            int sum = (low & combined) + (combined | low);
            opStateB = sum % 128;
            int sumParity = sum % 2;
        }

        baos.write((byte) (tag & 0xFF));

        // short lengths take one byte, longer ones a 0x80 marker with the byte count first
        int lengthLength;
        // A length up to 127 fits in one byte, and lengthLength 1 makes the loop below write
        // valueLength itself as that byte.
        if ((valueLength > 127 ? 1 : 0) != 1)
        {
            lengthLength = 1;
        }
        else
        {
            int step = opStateA + 48 - 1;
            opStateB = step % 128;
            int stepParity = step % 2;
            int lowBit = valueLength & 1;
            // The argument to Math.log works out to valueLength + 1, so this is the base-256 log
            // rounded up, which is the number of bytes needed: 200 gives 1, 300 gives 2 and 70000
            // gives 3.
            lengthLength = (int) Math.ceil(Math.log(lowBit - ~-(-(valueLength ^ 1 | lowBit)) - 1) / (Math.log(2.0) * 8.0));
            int flipped = ~lengthLength & 0x80 | lengthLength & ~0x80;
            int highBit = lengthLength & 0x80;
            // The bit operations reduce to lengthLength | 0x80, the long-form marker, so a length
            // of 300 writes 0x82.
            baos.write((byte) (flipped & highBit | flipped ^ highBit));
            int current = opStateB;
            int masked = current & 0x57;
            int next = ((current ^ 0x57 | masked) << 1) - ((current | 0x57) & ~masked);
            opStateA = next % 128;
            int nextParity = next % 2;
        }

        // On the decrementing branch, each pass writes the next lower byte of valueLength, most
        // significant first: 300 gives 0x01 then 0x2C. The value bytes follow once lengthLength
        // reaches 0.
        while (true)
        {
            if ((lengthLength > 0 ? 1 : 0) != 1)
            {
                try
                {
                    // OutputStream declares write(byte[]) to throw IOException, so that exception
                    // is rewrapped in the unchecked IdpRuntimeException.
                    baos.write(value);
                }
                catch (IOException ex)
                {
                    throw new IdpRuntimeException(ex, decryptString(0, "", '\0', "", "").intern());
                }
                int state = opStateB;
                int masked = state & 0x3f;
                int doubled = (state ^ 0x3f | masked) << 1;
                int negated = -(~masked & (state | 0x3f));
                int mixed = (doubled ^ negated) + ((doubled & negated) << 1);
                opStateA = mixed % 128;
                int parity = mixed % 2;
                int next = ((state | 3) << 1) - (state ^ 3);
                opStateA = next % 128;
                int nextParity = next % 2;
                // The array holds the tag, length and value bytes in that order.
                byte[] encoded = baos.toByteArray();
                int step = opStateB + 38;
                int check = ((step | 0xffffffff) << 1) - ~step;
                opStateA = check % 128;
                if ((check % 2 == 0 ? 1 : none) == 0)
                {
                    return encoded;
                }
                throw null;
            }
            int state = opStateB;
            int doubled = (state | 0x6d) << 1;
            int negated = -(~state & 0x6d | state & ~0x6d);
            int mixed = (doubled & negated) + (negated | doubled);
            opStateA = mixed % 128;
            if ((mixed % 2 == 0 ? 0 : 1) != 1)
            {
                lengthLength = (lengthLength ^ 0x47) + ((lengthLength & 0x47) << 1);
                byte scrambled = (byte) ((lengthLength << 11) * valueLength);
                baos.write((scrambled | 0x10c7) & ~(scrambled & 0x10c7));
            }
            else
            {
                lengthLength--;
                baos.write((byte) (valueLength >> lengthLength * 8) & 0xff);
            }
            int current = opStateB;
            int low = current & 0x73;
            int next = low + (current ^ 0x73 | low);
            opStateA = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Returns the tag passed to the constructor as a full int, without the byte truncation that
     * encodeWithHeader applies.
     */
    @Override
    public int getTag()
    {
        int state = opStateB;
        int low = state & 0xf;
        int mixed = low + (state ^ 0xf | low);
        opStateA = mixed % 128;
        int parity = mixed % 2;
        int none = 0;
        if ((parity == 0 ? 0 : 1) != 0)
        {
            int result = tag;
            state += 6;
            int next = state - 1;
            opStateA = next % 128;
            if ((next % 2 != 0 ? 1 : none) != 0)
            {
                return result;
            }
            throw null;
        }
        throw null;
    }

    /**
     * The tag is appended as a decimal int after the label and the text from decryptString.
     */
    public String getDescription()
    {
        String owner = label + decryptString(2022015836, "", '\0', "", "").intern() + tag;
        int state = opStateB;
        int flipped = state ^ 0x29;
        int doubled = (state & 0x29 | flipped) << 1;
        int negated = -flipped;
        int mixed = (doubled ^ negated) + ((doubled & negated) << 1);
        opStateA = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) != 1)
        {
            return (owner);
        }
        int trap = 34 / 0;
        return (owner);
    }

    /**
     * Returns the label given to the constructor, unchanged.
     */
    public String getName()
    {
        int state = opStateB;
        int low = state & 0x25;
        int mixed = low + (state ^ 0x25 | low);
        opStateA = mixed % 128;
        if ((mixed % 2 == 0 ? 15 : 67) != 15)
        {
            return (label);
        }
        throw null;
    }

    /**
     * Final, so subclasses can change this text only by overriding getDescription.
     */
    @Override
    public final String toString()
    {
        int state = opStateA;
        int mixed = ((state | 5) << 1) - (state ^ 5);
        opStateB = mixed % 128;
        int parity = mixed % 2;
        String toStringResult = getDescription();
        int current = opStateB;
        int low = current & 0x75;
        int doubled = (current ^ 0x75 | low) << 1;
        int negated = -((current | 0x75) & ~low);
        int next = (doubled & negated) + (negated | doubled);
        opStateA = next % 128;
        int nextParity = next % 2;
        return (toStringResult);
    }
}
