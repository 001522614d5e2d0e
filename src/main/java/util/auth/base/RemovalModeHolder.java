/*
 * Wraps a RemovalPolicy.RemovalMode fixed at construction and returns it from getAction. A static
 * initializer sets up the byte table that decodeString reads. getAction updates the shared
 * counters and, on one parity branch, also calls a method looked up by a decodeString name; any
 * throwable from there, or its cause, escapes unchecked through sneakyThrow.
 */
package util.auth.base;

import unnamed.RemovalPolicy;

public class RemovalModeHolder extends RemovalPolicy implements unnamed.Configuration {
    private static byte[] decodeTable = null;

    private static int decodeSeed;

    private static int flowState;
    private static int flowCounter;

    /**
     * Set only by the constructor and returned unchanged by getAction on both branches.
     */
    private RemovalPolicy.RemovalMode rm;

    static
    {
        initDecodeTable();
        flowState = 0;
        flowCounter = 1;
    }

    public RemovalModeHolder(RemovalPolicy.RemovalMode removalMode)
    {
        RemovalPolicy.RemovalMode initial = RemovalPolicy.RemovalMode.IGNORE;
        rm = removalMode;
    }

    /**
     * Builds 8 - sizeCode * 4 bytes, so sizeCode 0 gives 8 and 1 gives 4. With a table present,
     * the first byte is start * 4 + 104, and each later byte adds the next table entry plus 3 to
     * the previous value, reading entries from index * 3 + 4 onward.
     */
    private static String decodeString(int index, int start, byte sizeCode)
    {
        int position = index * 3 + 4;
        int size = 8 - sizeCode * 4;
        byte[] table = decodeTable;
        int value = start * 4 + 104;
        byte[] result = new byte[size];
        int cursor = size - 1;
        decode:
        {
            int step;
            int end;
            int count;
            if (table == null)
            {
                step = position;
                end = cursor;
                count = 0;
            }
            else
            {
                int current = 0;
                result[current] = (byte) value;
                count = current + 1;
                if (current == cursor)
                {
                    break decode;
                }
                step = table[position];
                end = cursor;
                cursor = value;
            }
            while (true)
            {
                position++;
                int current = count;
                cursor = cursor + step + 3;
                result[current] = (byte) cursor;
                count = current + 1;
                if (current == end)
                {
                    break;
                }
                step = table[position];
            }
        }
        // The constructor with a high byte of 0 maps each byte to one char from 0 to 255.
        return new String(result, 0);
    }

    private static void initDecodeTable()
    {
        decodeTable = new byte[]{};
        decodeSeed = 217;
    }

    public RemovalPolicy.RemovalMode getAction()
    {
        try
        {
            int state = flowCounter;
            int flipped = state ^ 0xb;
            int doubled = (state & 0xb | flipped) << 1;
            int negated = -flipped;
            int mixed = (doubled & negated) + (doubled | negated);
            flowState = mixed % 128;
            RemovalPolicy.RemovalMode action;
            if ((mixed % 2 != 0 ? 28 : 22) != 22)
            {
                action = rm;
                try
                {
                    // Looks up a public no-argument method on Object by the decoded name, invokes
                    // it with no receiver, and discards its Integer result.
                    Class<Object> type = Object.class;
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    ((Integer) type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
                }
                catch (Throwable error)
                {
                    // Reflective failures usually arrive wrapped, for instance in
                    // InvocationTargetException, so the cause is rethrown when present and the
                    // throwable itself otherwise.
                    try
                    {
                        Throwable cause = error.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw error;
                    }
                    catch (Throwable rethrown)
                    {
                        throw rethrown;
                    }
                }
            }
            else
            {
                action = rm;
            }
            int tail = flowCounter;
            int next = (tail & 0x29) + (tail | 0x29);
            flowState = next % 128;
            int parity = next % 2;
            return action;
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler sees
     * that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
