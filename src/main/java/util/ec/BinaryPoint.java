/*
 * Represents a point on a binary-field curve as x, a y value and one z coordinate in zs[0]. It
 * implements negation, addition, doubling and getYCoord, which derives the returned y from the
 * stored one. Addition and doubling avoid field inversion in the general case by cross-multiplying
 * with each point's z and returning a new point with a new z. Special cases go to infinity, to
 * doubling, or to a point whose y is the curve's b. Each result copies the compressed flag, and
 * the static counters are stepped as side effects as in BinaryCurve.
 */
package util.ec;

import util.math.BitOps;
import util.lib.crypto.ec.ECConstants;
import util.lib.crypto.ec.ECCurve;
import util.lib.crypto.ec.ECFieldElement;
import util.lib.crypto.ec.ECPoint;

public class BinaryPoint extends ECPoint.Base
{
    private static short[] shortTable;
    private static byte[] religion = null;
    private static int religionOffset;
    // Flow counters: evenCounter stays even and oddCounter odd, so the trap branches never run.
    private static int evenCounter;
    private static int oddCounter;
    /**
     * Read by decryptString whenever it is non-null; shortTable is used instead only when it is
     * null.
     */
    private static byte[] messageTable;
    /**
     * Added to decryptString's seed argument to form the first character.
     */
    private static int charBase;
    /**
     * Added to decryptString's length code; a sum of -1 means the length comes from a table
     * instead.
     */
    private static int lengthBias;
    /**
     * Added to decryptString's index argument to find its table position.
     */
    private static int tableOffset;

    static
    {
        initStatics();
        evenCounter = 0;
        oddCounter = 1;
        messageTable = new byte[]{};
        charBase = 935787798;
        lengthBias = 102;
        tableOffset = 601586027;
    }

    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        // Points made through this constructor are uncompressed.
        this(curve, x, y, false);
    }

    /**
     * Works out a length, builds that many characters into a StringBuilder and returns the result
     * of a reflectively found no-argument method on the builder. For the call in the constructor,
     * lengthCode -103 plus lengthBias 102 is -1, so the length comes from the table, and index
     * -601586027 plus tableOffset 601586027 gives position 0.
     */
    private static String decryptString(byte key, int lengthCode, short shift, int index, int seed)
    {
        try
        {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthCode + bias;
            int inTable;
            if ((length == -1 ? 87 : 60) != 87)
            {
                inTable = 0;
            }
            else
            {
                inTable = 1;
            }
            if (inTable != 0)
            {
                // oddCounter plus 69 is even, so the messageTable/shortTable choice in the else-if
                // chain is the one that runs.
                int step = oddCounter + 69;
                evenCounter = step % 128;
                if (step % 2 != 0)
                {
                    byte[] table = messageTable;
                    int marker;
                    int trap = 9 / 0;
                    marker = table != null ? 74 : 95;
                    if (marker != 74)
                    {
                        length = (short) (shortTable[tableOffset + index] + bias);
                    }
                    else
                    {
                        length = (byte) (messageTable[tableOffset + index] + bias);
                    }
                }
                else if (messageTable == null)
                {
                    length = (short) (shortTable[tableOffset + index] + bias);
                }
                else
                {
                    length = (byte) (messageTable[tableOffset + index] + bias);
                }
            }
            if (length > 0)
            {
                // Starting position: index and table offset, plus length minus 2, plus one more
                // when the length came from the table; the loop then moves backward.
                int pos = index + length - 2 + tableOffset + (inTable != 0 ? 1 : 0);
                char c = (char) (seed + charBase);
                builder.append(c);
                for (int i = 1; i < length; i++)
                {
                    // oddCounter plus 95 and then plus 87 stays even, so the selector is 1 and the
                    // branch that steps pos down by one runs.
                    int state = oddCounter;
                    int step = state + 95;
                    evenCounter = step % 128;
                    byte[] table = messageTable;
                    if ((table != null ? 92 : 24) != 24)
                    {
                        state += 87;
                        evenCounter = state % 128;
                        int nextPos;
                        int nextChar;
                        if ((state % 2 != 0 ? 0 : 1) != 1)
                        {
                            nextPos = pos + 30;
                            nextChar = c % ((byte) (table[pos] % shift) ^ key);
                        }
                        else
                        {
                            nextPos = pos - 1;
                            // Each new character is the previous one plus the table byte offset by
                            // shift and then XORed with key, so every character depends on all the
                            // ones before it.
                            nextChar = c + ((byte) (table[pos] + shift) ^ key);
                        }
                        c = (char) nextChar;
                        pos = nextPos;
                    }
                    else
                    {
                        // Same rule as the byte-table path, using the short table and stepping pos
                        // down by one.
                        c += (short) (shortTable[pos] + shift) ^ key;
                        pos--;
                    }
                    builder.append(c);
                }
            }
            try
            {
                Class<Object> type = Object.class;
                byte zero = (byte) 0;
                return (String) type.getMethod(decodeStringFromTable(zero, (byte) (zero | 6), zero), null).invoke(builder, null);
            }
            catch (Throwable e)
            {
                // Unwraps the exception that Method.invoke wraps so the original propagates.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared)
        {
            // Rethrows checked exceptions undeclared, as in the other methods.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public ECFieldElement getYCoord()
    {
        try
        {
            // oddCounter plus 97 makes evenCounter even.
            int step = oddCounter + 97;
            evenCounter = step % 128;
            ECFieldElement x = this.x;
            ECFieldElement y = this.y;

            // At infinity, or when x is zero, the stored y is returned unchanged.
            if ((!isInfinity() ? 1 : 0) != 0 && (x.isZero() ? 0 : 1) == 1)
            {
                // In a characteristic-2 field add is XOR. The value is (y + x) times x, divided by
                // z unless z is one, so with z = 1 it is simply (y + x)x.
                ECFieldElement nerd = y.add(x).multiply(x);
                ECFieldElement retro = zs[0];
                if (!retro.isOne())
                {
                    // oddCounter plus 29 is even, so the marker is 85 and the reflective block
                    // after the division is skipped.
                    int next = oddCounter + 29;
                    evenCounter = next % 128;
                    int marker = next % 2 != 0 ? 41 : 85;
                    nerd = nerd.divide(retro);
                    if (marker == 41)
                    {
                        try
                        {
                            Class<Object> type = Object.class;
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            ((Integer) type.getMethod(decodeStringFromTable(zero, minusOne, (byte) -minusOne), null).invoke(null, null)).intValue();
                        }
                        catch (Throwable e)
                        {
                            Throwable cause = e.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }

                return nerd;
            }

            return y;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public ECPoint addPoint(ECPoint b)
    {
        // Infinity is the identity: either operand at infinity returns the other one, and the
        // counter parities steer both checks to the first return.
        boolean infinite = isInfinity();
        int marker = 74;
        if ((infinite ? 74 : 17) != 17)
        {
            int step = evenCounter + 125;
            oddCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1)
            {
                return b;
            }
            int trap = 97 / 0;
            return b;
        }
        if (b.isInfinity())
        {
            int step = evenCounter + 67;
            oddCounter = step % 128;
            if ((step % 2 == 0 ? 7 : marker) != 7)
            {
                return this;
            }
            int trap = 10 / 0;
            return this;
        }

        ECCurve crossoverEntropy = getCurve();
        ECFieldElement clean1 = x;
        ECFieldElement clean2 = b.getRawXCoord();
        // evenCounter plus 99 is odd, so this branch runs. If both x values are zero the sum is
        // infinity; otherwise the operands are swapped so the receiver has a nonzero x, and the
        // even parity of oddCounter plus 27 returns that result.
        if (clean1.isZero())
        {
            int step = evenCounter + 99;
            oddCounter = step % 128;
            if (step % 2 != 0)
            {
                if (clean2.isZero())
                {
                    ECPoint a = crossoverEntropy.getInfinity();
                    int next = evenCounter + 1;
                    oddCounter = next % 128;
                    return a;
                }
                ECPoint a = b.addPoint(this);
                int next = oddCounter + 27;
                evenCounter = next % 128;
                if (next % 2 == 0)
                {
                    return a;
                }
                throw null;
            }
            clean2.isZero();
            throw null;
        }

        // bit1 and fire1 are the stored y values (L1, L2), and one1 and bit2 are the z values (Z1,
        // Z2).
        ECFieldElement bit1 = y;
        ECFieldElement one1 = zs[0];
        ECFieldElement fire1 = b.getRawYCoord();
        ECFieldElement bit2 = b.getZCoord(0);

        // Scaling each point's x and y by the other point's z puts both on a common denominator.
        // The multiply is skipped when that z is one.
        boolean oneIsOne = one1.isOne();
        ECFieldElement scaledX2;
        ECFieldElement scaledY2;
        if (!oneIsOne)
        {
            int step = oddCounter + 69;
            evenCounter = step % 128;
            scaledX2 = clean2.multiply(one1);
            scaledY2 = fire1.multiply(one1);
        }
        else
        {
            scaledX2 = clean2;
            scaledY2 = fire1;
        }

        boolean twoIsOne = bit2.isOne();
        ECFieldElement scaledY1;
        if (!twoIsOne)
        {
            clean1 = clean1.multiply(bit2);
            scaledY1 = bit1.multiply(bit2);
        }
        else
        {
            scaledY1 = bit1;
        }

        // temperature is the scaled y sum and logic the scaled x sum. Because add is XOR, a zero x
        // sum means equal x values; the two points are then equal (a zero y sum leads to
        // doublePoint) or negatives of each other (the result is infinity).
        ECFieldElement temperature = scaledY1.add(scaledY2);
        ECFieldElement logic = clean1.add(scaledX2);

        if (logic.isZero())
        {
            if ((temperature.isZero() ? 18 : 58) != 58)
            {
                return doublePoint();
            }
            return crossoverEntropy.getInfinity();
        }

        ECFieldElement kind;
        ECFieldElement spells;
        ECFieldElement media;

        // When the other point's x is zero, the receiver is normalized and the result is worked
        // out in affine form with z set to one: the slope momo is (y1 + L2)/x1, and the new x
        // comes from BitOps.combine of momo, momo and x1.
        if (clean2.isZero())
        {
            ECPoint normalized = normalize();
            ECFieldElement spectacle = normalized.getXCoord();
            ECFieldElement gold = normalized.getYCoord();
            ECFieldElement momo = gold.add(fire1).divide(spectacle);
            kind = BitOps.combine(momo, momo, spectacle);

            // A zero new x gives the point (0, b) on the curve.
            if (kind.isZero())
            {
                return new BinaryPoint(crossoverEntropy, kind, crossoverEntropy.getB(), compressed);
            }

            spells = momo.multiply(spectacle.add(kind)).add(kind).add(gold).divide(kind).add(kind);
            media = crossoverEntropy.fromBigInteger(ECConstants.ONE);
        }
        else
        {
            // General case: logic becomes the squared x sum, and the new x is the product of the y
            // sum times each scaled x.
            logic = logic.square();
            ECFieldElement showroom = temperature.multiply(clean1);
            ECFieldElement VASELINE = temperature.multiply(scaledX2);
            kind = showroom.multiply(VASELINE);

            if (kind.isZero())
            {
                return new BinaryPoint(crossoverEntropy, kind, crossoverEntropy.getB(), compressed);
            }

            // The new z is the y sum times the squared x sum, times Z2 when Z2 is not one.
            media = temperature.multiply(logic);

            if ((!twoIsOne ? 49 : 46) == 49)
            {
                media = media.multiply(bit2);
            }

            // The new y is built from the partial z before Z1 is multiplied in below. Moving that
            // multiply above this line would change the new y.
            spells = VASELINE.add(logic).squarePlusProduct(media, bit1.add(one1));
            if (!oneIsOne)
            {
                media = media.multiply(one1);
                int step = evenCounter + 25;
                oddCounter = step % 128;
            }
        }

        return new BinaryPoint(crossoverEntropy, kind, spells, new ECFieldElement[]{media}, compressed);
    }

    @Override
    public ECPoint doublePoint()
    {
        try
        {
            // evenCounter plus 97 is odd, so parity is 1, marker 59 picks the first branch, and
            // any point not at infinity breaks out to the doubling formulas.
            int step = evenCounter + 97;
            oddCounter = step % 128;
            int parity = step % 2;
            int marker = 59;
            check:
            {
                if ((parity == 0 ? 21 : 59) != 21)
                {
                    if ((isInfinity() ? 46 : marker) != 46)
                    {
                        break check;
                    }
                }
                else
                {
                    boolean infinite = isInfinity();
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    byte one = (byte) -minusOne;
                    try
                    {
                        ((Integer) Object.class.getMethod(decodeStringFromTable(zero, minusOne, one), null).invoke(null, null)).intValue();
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!infinite)
                    {
                        break check;
                    }
                }
                // Only a point at infinity reaches here. evenCounter plus 91 is odd, so the
                // selector is 1 and the point is returned unchanged.
                int next = evenCounter + 91;
                oddCounter = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1)
                {
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    byte one = (byte) -minusOne;
                    try
                    {
                        ((Integer) Object.class.getMethod(decodeStringFromTable(zero, minusOne, one), null).invoke(null, null)).intValue();
                        return this;
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                }
                return this;
            }

            ECCurve childish = getCurve();
            ECFieldElement coal = x;
            // A point with x zero doubles to infinity.
            if (coal.isZero())
            {
                return childish.getInfinity();
            }

            ECFieldElement treatment = y;
            ECFieldElement savings = zs[0];
            boolean forecast = savings.isOne();
            ECFieldElement warranty;
            // warranty holds z squared; when z is one it reuses z itself, which equals its own
            // square.
            if (forecast)
            {
                warranty = savings;
            }
            else
            {
                warranty = savings.square();
            }

            ECFieldElement fullscreen;
            // fullscreen is y squared plus y times z; with z = 1 this is y squared plus y, with no
            // multiply.
            if (forecast)
            {
                int next = oddCounter + 89;
                evenCounter = next % 128;
                fullscreen = treatment.square().add(treatment);
            }
            else
            {
                ECFieldElement security = treatment.add(savings);
                fullscreen = security.multiply(treatment);
            }

            // A zero value here gives the point (0, b) as the double.
            if (fullscreen.isZero())
            {
                BinaryPoint f = new BinaryPoint(childish, fullscreen, childish.getB(), compressed);
                int next = oddCounter + 43;
                evenCounter = next % 128;
                return f;
            }

            // The new x is fullscreen squared, and the new z (brash) is fullscreen times z
            // squared, or fullscreen alone when z is one.
            ECFieldElement sharp = fullscreen.square();
            ECFieldElement brash;
            if (forecast)
            {
                // oddCounter plus 87 is even, so the selector is 1 and the throw is skipped.
                int next = oddCounter + 87;
                evenCounter = next % 128;
                if ((next % 2 != 0 ? 0 : 1) == 0)
                {
                    throw null;
                }
                brash = fullscreen;
            }
            else
            {
                brash = fullscreen.multiply(warranty);
            }

            ECFieldElement photo = treatment.add(coal).square();
            // format is z to the fourth power; when z is one, z itself already has that value.
            ECFieldElement format = savings;
            if (forecast)
            {
                int next = evenCounter + 49;
                oddCounter = next % 128;
            }
            else
            {
                format = warranty.square();
            }

            // New y: with p = (y + x)^2, it is (p + fullscreen + z^2) times p, plus z^4, the new x
            // and the new z.
            photo = photo.add(fullscreen).add(warranty).multiply(photo);
            photo = photo.add(format).add(sharp).add(brash);
            return new BinaryPoint(childish, sharp, photo, new ECFieldElement[]{brash}, compressed);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public ECPoint negate()
    {
        // oddCounter plus 85 makes evenCounter even.
        int step = oddCounter + 85;
        evenCounter = step % 128;
        if ((isInfinity() ? 67 : 70) != 67)
        {
            ECFieldElement x = this.x;
            // A point with x zero is its own negative.
            if ((x.isZero() ? 1 : 0) != 0)
            {
                return this;
            }

            ECFieldElement priest = y;
            ECFieldElement bottom = zs[0];
            // In this representation the negative keeps x and z and adds z to y.
            return new BinaryPoint(curve, x, priest.add(bottom), new ECFieldElement[]{bottom}, compressed);
        }
        // Infinity is its own negative; oddCounter plus 5 is even, so the selector is 31 and this
        // returns.
        int next = oddCounter + 5;
        evenCounter = next % 128;
        if ((next % 2 != 0 ? 36 : 31) != 36)
        {
            return this;
        }
        throw null;
    }

    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean concealedPack)
    {
        super(curve, x, y);

        // Fails when exactly one of x and y is null. Both null (as for infinity) or both present
        // are accepted.
        if ((x == null ? 1 : 0) != (y != null ? 0 : 1))
        {
            throw new IllegalArgumentException(decryptString((byte) 0,
                -103, (short) 27, -601586027,
                -935787729).intern());
        }

        this.compressed = concealedPack;
    }

    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y,
                       ECFieldElement[] zs, boolean concealedPack)
    {
        // Takes the caller's z array, which addPoint, doublePoint and negate supply as a new
        // one-element array.
        super(curve, x, y, zs);

        this.compressed = concealedPack;
    }

    /**
     * Writes count*2+8 bytes. The first is 116 minus first*12, and each later byte is the previous
     * one minus a table entry plus 3, reading from index start+5 onward. For example, count 0,
     * start -1 and first 1 give 8 bytes, the first being 104, with entries read from index 4.
     */
    private static String decodeStringFromTable(int count, int start, byte first)
    {
        int value = 116 - first * 12;
        int length = count * 2 + 8;
        int index = start + 4;
        byte[] table = BinaryPoint.religion;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int cur;
        if (table == null)
        {
            cur = 0;
            value = value + -last + 3;
        }
        else
        {
            cur = 0;
        }
        while (true)
        {
            bytes[cur] = (byte) value;
            if (cur == last)
            {
                // A high byte of 0 maps each signed byte to a char from 0 to 255.
                return new String(bytes, 0);
            }
            cur++;
            index++;
            value = value + -table[index] + 3;
        }
    }

    private static void initStatics()
    {
        BinaryPoint.religion =
            new byte[]{
        };

        // Called from the static initializer before the counters and the message fields are set.
        BinaryPoint.religionOffset = 176;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Rethrows any throwable unchecked through erasure; the return type only serves the throw
        // sneakyThrow(e) form.
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public static int compressed;
    public util.lib.crypto.ec.ECCurve getCurve() {
        return null;
    }
    public boolean isInfinity() {
        return false;
    }
    public util.lib.crypto.ec.ECPoint normalize() {
        return null;
    }
    // End of the members added from the callers.
}
