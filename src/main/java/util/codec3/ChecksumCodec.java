package util.codec3;

import java.io.UnsupportedEncodingException;

import util.a.y.args.Arguments;
import util.crypto.xtea.CharCipher2;

public class ChecksumCodec {

    // -- Constants ------------------------------------------------------------------------------

    /**
     * The generator polynomial
     */
    private static final int POLY = 0x1021;

    // -- Interface ------------------------------------------------------------------------------

    /**
     * Calculates the CRC16-CCITT checksum of the given bytes using the following generator polynomial: 0x1021
     *
     * @param bytes Data bytes
     * @return The CRC16 checksum
     */
    private static int crc16(byte[] bytes) {
        int step = stars + 0xb;
        vm = step % 128;
        int length = bytes.length;
        step = vm + 87;
        stars = step % 128;

        int crc = 0xFFFF;
        int i = 0;
        while (i < length) {
            int state = vm;
            step = state + 0x41;
            stars = step % 128;

            byte b = bytes[i];
            step = state + 0x15;
            stars = step % 128;

            for (int j = 0; j < 8; j++) {
                step = stars + 0x47;
                vm = step % 128;

                // Current data bit, most significant first
                int bit;
                if (((b >> (7 - j)) & 1) != 1) {
                    step = vm + 0x4f;
                    stars = step % 128;
                    bit = 0;
                } else {
                    step = vm + 0x41;
                    stars = step % 128;
                    bit = step % 2 != 0 ? 0 : 1;
                    step = stars + 5;
                    vm = step % 128;
                }

                // Top bit of the register
                int top;
                if (((crc >> 15) & 1) != 1) {
                    step = vm + 113;
                    stars = step % 128;
                    top = 0;
                } else {
                    step = vm + 0x1d;
                    stars = step % 128;
                    top = 1;
                }

                crc <<= 1;
                if ((bit ^ top) != 0) {
                    step = stars + 0x5f;
                    vm = step % 128;
                    if (step % 2 == 0) {
                        crc |= 0x44e3;
                    } else {
                        crc ^= POLY;
                    }
                }

                step = vm + 0x61;
                stars = step % 128;
            }

            i++;
            step = stars + 0x25;
            vm = step % 128;
        }

        int result = crc & 0xFFFF;
        step = vm + 0x15;
        stars = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Calculates the checksum for a raw string and formats it in a human readable way.
     *
     * @param rawString The raw event string.
     * @return The checksum as a formatted string.
     */
    public static String checksumOf(String rawString) {
        int step = stars + 0x3d;
        vm = step % 128;

        // Check input parameters
        Arguments.checkNoNulls(rawString);

        String checksum;
        try {
            checksum = formatChecksum(rawString.getBytes(decodeChars("")
                    .intern()));
        } catch (UnsupportedEncodingException e) {
            throw (new IllegalArgumentException(e));
        }

        step = vm + 0x6d;
        stars = step % 128;
        step = stars + 0x5f;
        vm = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return checksum;
    }

    // -- Helpers --------------------------------------------------------------------------------

    /**
     * This method accepts an encoded character sequence, which will be decoded on the fly, two characters at a time.
     * The first decoded character holds the length of the text that follows.
     *
     * @param string The string to decode
     * @return Clear text representation of the character sequence
     */
    private static String decodeChars(final String string) {
        int step = vm + 55;
        stars = step % 128;

        char[] chars = null;
        if (string != null) {
            step = stars + 119;
            vm = step % 128;
            if (step % 2 == 0) {
                string.toCharArray();
                throw new NullPointerException();
            }
            chars = string.toCharArray();
        }

        char[] chardst = new char[chars.length];
        char[] cb = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            cb[0] = chars[i];
            cb[1] = chars[i + 1];

            CharCipher2.cipherBlock(cb, devFieldId, field1IdDevBus, devNumber, key);

            chardst[i] = cb[0];
            chardst[i + 1] = cb[1];
        }

        int el = chardst[0];
        return new String(chardst, 1, el);
    }

    /**
     * Formats the checksum of the given bytes
     *
     * @param bytes Input raw bytes
     * @return Formatted string
     */
    private static String formatChecksum(byte[] bytes) {
        int step = stars + 0x37;
        vm = step % 128;

        String formatted = String.format(decodeChars("")
                .intern(), Integer.valueOf(crc16(bytes)));

        step = vm + 0x5d;
        stars = step % 128;
        return formatted;
    }

    // -- Initialization fields ------------------------------------------------------------------

    private static char devFieldId = 0x1F0C;
    private static char field1IdDevBus = 0x41DC;
    private static char devNumber = 0xAF8D;
    private static char key = 0x2AAA;

    /**
     * Counters driving the control flow
     */
    private static int vm = 1;
    private static int stars;

}
