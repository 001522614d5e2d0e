/*
 * Maps a protocol number to a ProtocolFactory. Numbers 1 and 2 give a SecureChannelHandler built
 * with that number, 3 gives a ProvisioningProtocol, and 5 gives a ProvisioningClient2 built from
 * the connector and name that create stores in static fields. Any other number throws
 * IllegalArgumentException. create, getRequestCode, createForType and decodeString each advance
 * the shared counters lastState and stateIndex by fixed offsets modulo 128, and in getRequestCode
 * the parity of a counter decides whether the mapping runs at all.
 */
package util.provisioning;

import util.math.BitOps;
import util.sdk.core.http.HttpConnector;
import util.secure.core.provisioning.ProvisioningProtocol;

public final class ProtocolRegistry {
    private static short[] shortTable;
    private static byte[] byteTable = new byte[] { };
    private static int lastState;
    private static int stateIndex = 1;
    private static int xorKey = 1585029504;
    private static int offset = 81;
    private static int baseIndex = 864524718;
    /**
     * Set by create and read by createForType only for protocol 5; they stay null until create has
     * run.
     */
    private static HttpConnector sourceConfig;
    private static String sourceName;

    /**
     * 按协议号创建协议实现（支持 1、2、3、5）。
     *
     * @param dec1 协议号
     * @param file 协议 5 使用的配置来源
     * @param file1 协议 5 使用的来源名称
     * @return 协议实现
     */
    public static ProtocolFactory create(int dec1, HttpConnector file, String file1) {
        // The bit expression reduces to state + 0x47, so with the initial stateIndex of 1,
        // lastState becomes 72.
        int state = stateIndex;
        int doubled = (state | 0x47) << 1;
        int negated = -(state ^ 0x47);
        lastState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        // These must be stored before createForType runs, because its protocol 5 branch reads them
        // from the fields rather than from parameters.
        sourceConfig = file;
        sourceName = file1;
        ProtocolFactory factory = createForType(dec1);
        int current = stateIndex;
        // Reduces to stateIndex + 15 modulo 128.
        lastState = ((current & 0x10) + (current | 0x10) - 1) % 128;
        return factory;
    }


    /**
     * Maps a request kind to a byte: 1 and 2 take SecureChannelHandler.fallbackByte(), 3, 4 and 5
     * take ProvisioningProtocol.getBlockSize(), and other values throw IllegalArgumentException.
     * The mapping runs only when lastState + 89 is odd; for example, from lastState 0 the sum is
     * 89.
     */
    public static byte getRequestCode(byte b) {
        int state = lastState;
        int doubled = (state ^ 0x59 | state & 0x59) << 1;
        int negated = -(~state & 0x59 | state & ~0x59);
        int mixed = (doubled & negated) + (negated | doubled);
        stateIndex = mixed % 128;
        if (mixed % 2 != 0) {
            if (b != 1 && b != 2) {
                if (b != 3 && b != 4 && b != 5) {
                    throw new IllegalArgumentException(decodeString((byte) 0, -82, (short) -68, -864524718, -1585029419).intern());
                }
                byte code = ProvisioningProtocol.getBlockSize();
                // The sum becomes the new stateIndex, and the code is returned only when it is
                // odd.
                int step = lastState + 25;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    return code;
                }
                throw null;
            }
            byte code = SecureChannelHandler.fallbackByte();
            int current = lastState;
            // Reduces to lastState + 0x75.
            int step = ((current | 0x75) << 1) - (~current & 0x75 | current & ~0x75);
            stateIndex = step % 128;
            if (step % 2 != 0) {
                return code;
            }
            throw null;
        }
        throw null;
    }


    /**
     * The counter step first sets stateIndex to lastState + 0x47, because the merged and negated
     * terms sum to that. The chosen class depends on dec alone.
     */
    public static ProtocolFactory createForType(int dec) {
        int state = lastState;
        int merged = state | 0x47;
        int doubled = merged << 1;
        int negated = -(~(state & 0x47) & merged);
        int mixed = (doubled & negated) + (negated | doubled);
        stateIndex = mixed % 128;
        ProtocolFactory factory;
        if (dec != 1 && dec != 2) {
            if (dec != 3) {
                if (dec != 5) {
                    throw new IllegalArgumentException(decodeString((byte) 0, -82, (short) -68, -864524718, -1585029419).intern());
                }
                // Uses the connector and name last stored by create, or null for both if create
                // never ran.
                factory = new ProvisioningClient2(sourceConfig, sourceName);
                int current = stateIndex;
                int common = current & 0x51;
                int either = current | 0x51;
                // common is a subset of either, so this equals stateIndex + 0x51.
                lastState = ((common & either) + (either | common)) % 128;
            } else {
                factory = new ProvisioningProtocol();
                int current = stateIndex;
                lastState = ((current & 0x5d) + (current | 0x5d)) % 128;
            }
        } else {
            SecureChannelHandler handler = new SecureChannelHandler(dec);
            int current = stateIndex;
            lastState = BitOps.combine((current | 0x64) << 1, current ^ 0x64, 0, 1) % 128;
            factory = handler;
        }
        // Whichever branch ran, stateIndex ends as lastState + 75 modulo 128.
        stateIndex = (lastState + 75) % 128;
        return factory;
    }


    /**
     * Builds a string from the static tables. offsetVal + offset gives the length, unless that sum
     * is -1, in which case the length is read from the table at baseIndex + timestamp. The first
     * character is sum + xorKey, and each later character adds a table entry plus i, XORed with
     * quote, to the one before it.
     */
    private static String decodeString(byte quote, int offsetVal, short i, int timestamp, int sum) {
        StringBuilder builder = new StringBuilder();
        int shift = offset;
        int length = offsetVal + shift;
        boolean fromTable;

        if (length != -1) {
            stateIndex = (lastState + 99) % 128;
            fromTable = false;
        } else {
            lastState = (stateIndex + 91) % 128;
            fromTable = true;
        }

        // length -1 means the real length is stored in the table
        if (fromTable) {
            byte[] table = byteTable;
            if (table != null) {
                // The stored value plus the offset is truncated to the table's element type before
                // it is used as the length.
                length = (byte) (table[baseIndex + timestamp] + shift);
            } else {
                length = (short) (shortTable[baseIndex + timestamp] + shift);
            }
        }

        // A length of zero or less yields an empty string.
        if (length > 0) {
            // Reading starts length - 2 entries past baseIndex + timestamp, one further when the
            // length came from the table, and moves down one entry per character.
            int position = timestamp + length - 2 + baseIndex + (fromTable ? 1 : 0);
            char c = (char) (sum + xorKey);
            builder.append(c);

            for (int j = 1; j < length; j++) {
                // byteTable is checked for every character, so shortTable is read only while
                // byteTable is null.
                byte[] table = byteTable;
                int nextPosition;
                short delta;
                if (table != null) {
                    lastState = (stateIndex + 5) % 128;
                    nextPosition = position - 1;
                    delta = (byte) (table[position] + i);
                } else {
                    nextPosition = position - 1;
                    delta = (short) (shortTable[position] + i);
                }
                // c is a char, so the compound addition wraps the result to 16 bits.
                c += delta ^ quote;
                position = nextPosition;
                builder.append(c);
            }
        }

        return builder.toString();
    }

    // Members its callers use (added from the callers).
    public static byte selectByte(byte a0) {
        return 0;
    }
    // End of the members added from the callers.
}
