/*
 * Represents one fixed elliptic curve over a binary field. The constructor passes the field
 * parameters to the base class, then sets coefficient a to 1, b and the group order from hex text,
 * the cofactor to 2 and coordinate system 6. Points are made as ECPointImpl objects tied to this
 * curve, and the point at infinity is built once per curve with null coordinates. Most methods
 * also step the static evenCounter and oddCounter, which all instances share and whose parities
 * pick the branches taken. The static initializer runs initStatics before it sets the counters.
 */
package util.ec;

import java.math.BigInteger;

import unnamed.ArrayCopier;
import unnamed.IndexMapper;
import util.lib.crypto.ec.ECCurve;
import util.lib.crypto.ec.ECFieldElement;
import util.lib.crypto.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

public class BinaryCurve extends ECCurve.Base
{
    private static int substructureOffset;
    /**
     * Byte table that decodeStringFromTable reads its per-byte deltas from; initStatics assigns
     * it.
     */
    private static byte[] substructure = null;
    // Flow counters: evenCounter stays even and oddCounter odd, so the trap branches never run.
    private static int evenCounter;
    private static int oddCounter;
    /**
     * Subtracted from every character that decryptString produces.
     */
    private static int charShift;

    /**
     * Built in the constructor; getInfinity hands back this same object on every call for this
     * curve.
     */
    protected ECPointImpl infinity;

    static
    {
        initStatics();
        // Every counter update adds an odd constant to one counter and stores the result mod 128
        // in the other. Since 128 is even, the mod keeps parity, so evenCounter stays even and
        // oddCounter odd only while each new step also adds an odd constant.
        evenCounter = 0;
        oddCounter = 1;
        charShift = 82;
    }

    public BinaryCurve()
    {
        super(283, 5, 7, 12);
        this.infinity = new ECPointImpl(this, null, null);

        // FieldElement wraps the value via fromBigInteger; coefficient a is the field element one.
        this.coeffA = fromBigInteger(BigInteger.valueOf(1));
        // Signum 1 makes the decoded bytes an unsigned magnitude, so a leading byte of 0x80 or
        // above cannot make b or the order negative.
        this.coeffB = fromBigInteger(new BigInteger(1,
            Hex.decode(decryptString(44, 139, 72, "", false).intern())));
        this.order = new BigInteger(1,
            Hex.decode(decryptString(29, 145, 72, "", false).intern()));
        this.cofactor = BigInteger.valueOf(2);

        // Matches the only value supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem)
    {
        // oddCounter plus 105 is even, so the selector is 37 and the else branch runs; the result
        // is true only for system 6.
        int state = oddCounter;
        int step = state + 105;
        evenCounter = step % 128;
        if ((step % 2 != 0 ? 33 : 37) != 37)
        {
            int trap = 22 / 0;
            if (coordinateSystem == 6)
            {
                return true;
            }
        }
        else if (coordinateSystem == 6)
        {
            return true;
        }
        state += 59;
        evenCounter = state % 128;
        return false;
    }

    @Override
    public int getFieldSize()
    {
        // evenCounter plus 23 gives an odd oddCounter, and adding 27 gives an even value, so
        // selector 52 leads to the first return of 283.
        int step = evenCounter + 23;
        int state = oddCounter = step % 128;
        int next = state + 27;
        evenCounter = next % 128;
        if ((next % 2 != 0 ? 92 : 52) != 92)
        {
            return 283;
        }
        int trap = 37 / 0;
        return 283;
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x)
    {
        FieldElement element = new FieldElement(x);
        // This counter update comes after the element is built and does not change what is
        // returned.
        int step = oddCounter + 87;
        evenCounter = step % 128;
        return element;
    }

    @Override
    public ECPoint createPoint(ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        // The outer catch passes any throwable to sneakyThrow, so checked exceptions from the
        // reflective call leave the method without a throws clause.
        try
        {
            ECPointImpl point = new ECPointImpl(this, x, y, withCompression);
            // oddCounter plus 117 is even, so the selector is 1 and control goes straight to the
            // final return of the point.
            int step = oddCounter + 117;
            evenCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1)
            {
                try
                {
                    Class<Object> type = Object.class;
                    byte seed = (byte) 0;
                    byte offset = (byte) seed;
                    ((Integer) type.getMethod(decodeStringFromTable(seed, offset, (byte) offset), null).invoke(null, null)).intValue();
                    return point;
                }
                catch (Throwable e)
                {
                    // Method.invoke wraps exceptions from the called method in
                    // InvocationTargetException; rethrowing the cause shows callers the original
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }
            return point;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public ECPoint getInfinity()
    {
        // evenCounter plus 25 makes oddCounter odd; adding 87 gives an even value and selector 59,
        // so the stored infinity point is returned.
        int step = evenCounter + 25;
        int state = oddCounter = step % 128;
        ECPointImpl point = infinity;
        int next = state + 87;
        evenCounter = next % 128;
        if ((next % 2 != 0 ? 8 : 59) == 59)
        {
            return point;
        }
        throw null;
    }

    /**
     * Builds count3 characters from s. Each one is the input character plus count2 minus
     * charShift, so count2 139 with charShift 82 adds 57 (65 becomes 122). s must hold at least
     * count3 characters. When count1 is positive the arrays go to ArrayCopier, and permute
     * reorders the result through IndexMapper.mapIndex.
     */
    private static String decryptString(int count1, int count2, int count3,
                                        String s,
                                        boolean permute)
    {
        int state = evenCounter;
        int step = state + 17;
        oddCounter = step % 128;
        Object source;
        if (s != null)
        {
            // evenCounter plus 115 is odd, so the selector is 0 and the first branch copies s.
            state += 115;
            oddCounter = state % 128;
            if ((state % 2 == 0 ? 1 : 0) != 1)
            {
                source = s.toCharArray();
            }
            else
            {
                source = s.toCharArray();
                int trap = 3 / 0;
            }
        }
        else
        {
            source = s;
        }
        char[] stringBuffer = (char[]) source;
        char[] regulars = new char[count3];
        for (int i = 0; i < count3; i++)
        {
            regulars[i] = (char) ((regulars[i] = (char) (stringBuffer[i] + count2)) - charShift);
        }

        // The ArrayCopier step runs only for a positive count1; zero or negative skips it.
        if ((count1 > 0 ? 0 : 1) == 0)
        {
            char[] tempRegulars = new char[count3];
            ArrayCopier.copy(regulars, 0, tempRegulars, 0, count3, count3, count1,
                tempRegulars, 0, regulars, count1, tempRegulars, count1,
                regulars, 0);
        }

        char[] appender;
        if (!permute)
        {
            appender = regulars;
        }
        else
        {
            appender = new char[count3];
            int start = evenCounter + 99;
            oddCounter = start % 128;
            for (int i = 0; i < count3; i++)
            {
                // seed is also the evenCounter value for this step, so mapIndex gets a fresh
                // counter-derived seed for each position.
                int seed = oddCounter + 53;
                evenCounter = seed % 128;
                appender[i] = regulars[IndexMapper.mapIndex(seed, 2, count3, i, 1)];
            }
        }

        return new String(appender);
    }

    /**
     * Writes count*4+8 bytes. The first is start*3+104, and each later byte is the previous one
     * minus a table entry plus 3, with entries read in order from index first*3+4. For example,
     * start 0 and count 0 give 8 bytes, the first being 104.
     */
    private static String decodeStringFromTable(byte first, int count, int start)
    {
        byte[] table = substructure;
        int value = start * 3 + 104;
        int delta = count * 4 + 8;
        int index = first * 3 + 4;
        byte[] bytes = new byte[delta];
        fill:
        {
            int cur;
            int limit;
            if (table == null)
            {
                cur = 0;
                limit = delta;
            }
            else
            {
                int pos = 0;
                cur = pos + 1;
                bytes[pos] = (byte) value;
                if (cur == delta)
                {
                    break fill;
                }
                byte next = table[index];
                limit = delta;
                delta = next;
            }
            while (true)
            {
                index++;
                int pos = cur;
                value = value + -delta + 3;
                cur = pos + 1;
                bytes[pos] = (byte) value;
                if (cur == limit)
                {
                    break;
                }
                delta = table[index];
            }
        }
        // With a high byte of 0, each signed byte becomes a char from 0 to 255 (byte -1 becomes
        // char 255).
        return new String(bytes, 0);
    }

    private static void initStatics()
    {
        BinaryCurve.substructure = new byte[]{
        };
        BinaryCurve.substructureOffset = 174;
    }

    @Override
    public ECCurve createCurve()
    {
        // Each call builds a new curve with its own infinity point instead of returning this.
        BinaryCurve curve = new BinaryCurve();
        int step = evenCounter + 123;
        oddCounter = step % 128;
        return curve;
    }

    /**
     * Erasure turns the cast to T into an unchecked no-op, so any throwable, checked ones
     * included, is rethrown undeclared. The RuntimeException return type lets callers write throw
     * sneakyThrow(e) and so satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
