package util.asn1;

import com.gemalto.idp.mobile.msp.exception.MspException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import util.codec.Codec;

public class StreamDecoder {
    private static long xorKey = 2835751236577320941L;
    private static char[] encodedChars = {};

    // Reads a length field; returns -1 for the indefinite form (0x80).
    public static int readLength(InputStream inputStream, int maxLen) {
        try {
            Codec.requireAllNonNull(new Object[]{inputStream});
            int length;
            int value = inputStream.read();
            if (value < 0) {
                throw new EOFException(decodeString(20, '\ud260', 0).intern());
            } else if (value == 128) {
                return -1;
            } else {
                if (value > 127) {
                    value = value & 127;
                    if (value > 4) {
                        throw new IOException(decodeString(28, '[', 20).intern());
                    }
                    length = 0;
                    int count = 0;
                    while (true) {
                        if (count >= value) {
                            break;
                        }
                        int i = inputStream.read();
                        if (i < 0) {
                            throw new EOFException(decodeString(20, '\ud260', 0).intern());
                        }
                        length = (length << 8) | (i & 255);
                        count++;
                    }
                    if (length < 0) {
                        throw new IOException(decodeString(40, '\u8a3e', 48).intern());
                    }
                    if (length >= maxLen) {
                        throw new IOException(decodeString(45, '\u0000', 88).intern());
                    }
                } else {
                    length = value;
                }
            }
            return length;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeString(int length, char keyBase, int offsetIndex) {
        char[] result = new char[length];
        int count = 0;
        while (true) {
            if (count >= length) {
                break;
            }
            result[count] = (char) (int) (encodedChars[offsetIndex + count] ^ count * xorKey ^ keyBase);
            count++;
        }
        return new String(result);
    }

    // Returns the tag with all of its raw bytes; constructed tags are rejected.
    public static int readTagNumber(InputStream inputStream, int tagNo) {
        try {
            Codec.requireAllNonNull(new Object[]{inputStream});
            int firstByte = inputStream.read();
            if (firstByte < 0) {
                throw new EOFException(decodeString(20, '\ud260', 0).intern());
            }
            byte firstByte2 = (byte) firstByte;
            byte tagClass = (byte) ((firstByte2 >> 5) & 1);
            boolean isLongForm = (firstByte2 & 31) == 31;
            if (tagClass != 0) {
                throw new MspException(-2, decodeString(28, '\0', 133).intern());
            }
            int total = firstByte;
            if (isLongForm) {
                boolean topBit = true;
                while (topBit) {
                    int nextByte = inputStream.read();
                    if (nextByte < 0) {
                        throw new EOFException(decodeString(20, '\ud260', 0).intern());
                    }
                    topBit = ((((byte) nextByte) >> 7) & 1) != 0;
                    total = (total << 8) + nextByte;
                }
            }
            return total;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Reads the first eight bytes as a big-endian long.
    public static long readLong(byte[] bytes) {
        Codec.requireAllNonNull(new Object[]{bytes});
        long val = (bytes[0] & 0xffL) << 56;
        long val2 = val | ((bytes[1] & 0xffL) << 48);
        long val3 = val2 | ((bytes[2] & 0xffL) << 40);
        long val4 = val3 | ((bytes[3] & 0xffL) << 32);
        long val5 = val4 | ((bytes[4] & 0xffL) << 24);
        long val6 = val5 | ((bytes[5] & 0xffL) << 16);
        long val7 = val6 | ((bytes[6] & 0xffL) << 8);
        return val7 | (bytes[7] & 0xffL);
    }

    // Lets checked exceptions pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
