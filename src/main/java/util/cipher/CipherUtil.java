/*
 * Derives key material and Base64 strings from byte inputs through KeyDerivation, KeyExpander and
 * CipherEngine. digestStrings splits one derived block into two Base64 halves. encryptToParts
 * expands a key from salt and tempHash, then derives a 16-byte value over the joined parts.
 * encryptMessage hashes a list of messages into a buffer and derives from it. String constants
 * come from jumble, and failures are rethrown as CodedException. All methods also update the
 * shared static counters offset and counter.
 */
package util.cipher;

import android.util.Base64;

import unnamed.SecureString;

import util.crypto.xtea.CharCipher2;
import util.core.security.digest.CipherEngine;
import util.errors.CodedException;
import util.core.security.kdf.KeyExpander;
import util.core.security.modes.CipherModes;

class CipherUtil {
    /**
     * The static initializer fills this before any method can run; decodeLabel reads it as a table
     * of byte differences.
     */
    private static byte[] table = null;
    private static int sequencer;
    private static int offset;
    private static int counter;
    /**
     * Passed to CharCipher2.apply in the order key3, key2, key4, key1; changing that order changes
     * every string jumble returns.
     */
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;

    static {
        initLookupData();
        offset = 0;
        counter = 1;
        key1 = '\uc3b5';
        key2 = '\u6f2b';
        key3 = '\ufda5';
        key4 = '\u1b61';
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String jumble(String cs) {
        int i = offset + 3;
        counter = i % 128;
        if (i % 2 != 0) {
            // A null cs leaves chars null, and the next line then throws NullPointerException.
            char[] chars = (cs != null ? 0 : 1) == 0 ? cs.toCharArray() : null;
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];

            int step = counter + 125;
            offset = step % 128;
            // The condition is true exactly when pos < chars.length; chars is read in pairs, so an
            // odd length would index past its end.
            for (int pos = 0; (pos < chars.length ? 82 : 93) != 93; pos += 2) {
                pair[0] = chars[pos];
                pair[1] = chars[pos + 1];
                CharCipher2.apply(pair, key3, key2, key4, key1);
                decoded[pos] = pair[0];
                decoded[pos + 1] = pair[1];
            }

            // The first decoded char holds the result length; for example, if decoded[0] is 3, the
            // string is decoded[1] to decoded[3].
            int count = decoded[0];
            return new String(decoded, 1, count);
        }
        throw null;
    }

    /**
     * Concatenates bs, bs1, bs2 and bs3 in that order; bs1 and bs3 may be null.
     */
    private static byte[] joinParts(byte[] bs, byte[] bs1, byte[] bs2, byte[] bs3) {
        int step = counter + 0x5b;
        offset = step % 128;
        // bs and bs2 must be non-null; for lengths 4, 2, 16 and 10 the total is 32.
        int total = bs.length + bs2.length;
        if ((bs1 != null ? 0 : 1) == 0) {
            int j = offset + 5;
            counter = j % 128;
            total = total + bs1.length;
            j = counter + 87;
            offset = j % 128;
        }
        if ((bs3 != null ? 1 : 0) != 0) {
            int t = offset + 0x6b;
            counter = t % 128;
            if (t % 2 != 0) {
                total = total + bs3.length;
            } else {
                int len = bs3.length;
                // The expression equals total + len, since (a ^ b | a & b) is a | b, the
                // subtracted term is a ^ b, and 2(a | b) - (a ^ b) = a + b; both branches add the
                // same amount.
                total = ((total ^ len | total & len) << 1) - (~total & len | ~len & total);
            }
            t = counter + 0x21;
            offset = t % 128;
        }

        byte[] ret = new byte[total];
        System.arraycopy(bs, 0, ret, 0, bs.length);
        int pos = bs.length;
        if ((bs1 != null ? 7 : 62) != 62) {
            int temp = counter + 102 - 1;
            offset = temp % 128;
            if (temp % 2 == 0) {
                System.arraycopy(bs1, 0, ret, pos, bs1.length);
                pos = pos + bs1.length;
            } else {
                System.arraycopy(bs1, 0, ret, pos, bs1.length);
                pos <<= bs1.length;
            }
        }
        System.arraycopy(bs2, 0, ret, pos, bs2.length);
        pos = pos + bs2.length;
        if ((bs3 != null ? 0 : 1) == 0) {
            int temp = counter + 9;
            offset = temp % 128;
            System.arraycopy(bs3, 0, ret, pos, bs3.length);
            temp = counter + 0xe - 1;
            offset = temp % 128;
        }
        int last = offset + 0x15;
        counter = last % 128;
        if (last % 2 != 0)
            return ret;
        else throw null;
    }

    /**
     * The prefix produced by jumble, then salt, then key, form the second argument to derive. The
     * result must hold at least key_len bytes, and an odd key_len drops its last byte; for
     * example, key_len 32 yields two 16-byte halves of 24 Base64 chars each.
     */
    public static String[] digestStrings(byte[] salt, byte[] key, byte[] inputText, int key_len, SecureString cipher) {
        try {
            int step = offset + 0x35;
            counter = step % 128;
            String[] load3;
            try {
                byte[] nArray = jumble("").intern().getBytes(jumble("").intern());
                byte[] bArray = new byte[nArray.length + salt.length + key.length];
                System.arraycopy(nArray, 0, bArray, 0, nArray.length);
                System.arraycopy(salt, 0, bArray, nArray.length, salt.length);
                System.arraycopy(key, 0, bArray, nArray.length + salt.length, key.length);
                byte[] gen3b = KeyDerivation.getInstance(cipher).derive(inputText, bArray, key_len);

                if (gen3b == null)
                    throw new Exception(jumble("").intern());
                load3 = new String[2];
                byte[] b1k = new byte[key_len / 2];
                System.arraycopy(gen3b, 0, b1k, 0, key_len / 2);
                load3[0] = Base64.encodeToString(b1k, Base64.NO_WRAP);
                // b1k is reused for the second half; this is safe because the first half is
                // already encoded into load3[0].
                System.arraycopy(gen3b, key_len / 2, b1k, 0, key_len / 2);
                load3[1] = Base64.encodeToString(b1k, Base64.NO_WRAP);
            } catch (Exception eee) {
                String message;
                try {
                    // Calls, by reflection, a no-argument method of the caught exception whose
                    // name comes from decodeLabel, and uses its String result as the new message.
                    message = (String) Exception.class.getMethod(decodeLabel(0, (byte) 0, (short) 0)).invoke(eee);
                } catch (Throwable failure) {
                    // A failure inside the invoked method arrives wrapped, with the real error as
                    // its cause; that cause is rethrown, and a failure with no cause is rethrown
                    // as it stands.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Code 1 marks derivation failures; code 2 marks missing inputs in encryptToParts
                // and an index out of range in Bundle2.get.
                throw new CodedException(1, message);
            }
            step = counter + 0x23;
            offset = step % 128;
            return load3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * cc1, cc2, tempHash and salt must be non-null, otherwise CodedException code 2 results; mode
     * and cc5 are used without checks. body may be null, because joinParts skips a null last part.
     */
    public static String encryptToParts(SecureString cc1, SecureString cc2, int keyLen, byte[] tempHash, byte[] body,
                                        byte[] salt, SecureString mode, SecureString cc5) {
        try {
            int j = counter;
            int step = j + 0x2b;
            offset = step % 128;
            if ((cc1 != null ? 1 : 0) != 0) {
                int init = j + 90 - 1;
                offset = init % 128;
                if ((cc2 != null ? 0 : 1) != 1) {
                    init = offset + 0x21;
                    counter = init % 128;

                    if ((tempHash != null ? 0 : 1) == 0) {
                        init = counter + 0x4f;
                        offset = init % 128;
                        if (init % 2 != 0) {
                            int trap = 92 / 0;
                        }
                        if (salt == null) {
                            throw new CodedException(2, jumble("").intern());
                        }
                        // The key bytes are salt followed by tempHash, which KeyExpander uses
                        // together with cc2's bytes.
                        byte[] key = new byte[salt.length + tempHash.length];
                        System.arraycopy(salt, 0, key, 0, salt.length);
                        System.arraycopy(tempHash, 0, key, salt.length, tempHash.length);

                        byte[] decipher = KeyExpander.expandKey(CipherModes.mode,
                                cc2.toByteArray(), key, keyLen, 16);
                        // Joined in the order cc1, mode, salt, body, so reordering these arguments
                        // changes the derived value.
                        byte[] newHash = joinParts(cc1.toByteArray(), mode.toByteArray(), salt, body);

                        // A 16-byte result encodes to 24 Base64 chars.
                        byte[] rv = KeyDerivation.getInstance(cc5).derive(decipher,
                                newHash, 16);
                        String ans = Base64.encodeToString(rv, Base64.NO_WRAP);

                        int last = offset + 0x37;
                        counter = last % 128;
                        return ans;
                    }
                }
            }

            // Reached when cc1, cc2 or tempHash is null.
            throw new CodedException(2, jumble("").intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String encryptMessage(byte[] header,
                                        String[] messages,
                                        SecureString cc)
    {
        try {
            String ciphertext;
            try {
                CipherEngine random = new CipherEngine();
                // The engine's block size sets both the space reserved after the marker and the
                // length requested from derive.
                int keyLen = random.blockSize();
                byte[] marker = jumble("").intern().getBytes(jumble("").intern());
                byte[] b123 = new byte[marker.length + keyLen];

                System.arraycopy(marker, 0, b123, 0, marker.length);

                int step = counter + 0x1b;
                offset = step % 128;
                // Messages are fed to the engine in array order, so reordering them changes the
                // result; an empty array skips the loop, and fill still runs.
                for (int i = 0; (i < messages.length ? 0 : 1) != 1; i++) {
                    step = counter + 0xf;
                    offset = step % 128;
                    byte[] b123b = messages[i].getBytes(jumble("").intern());
                    random.update(b123b, 0, b123b.length);
                    step = offset + 5;
                    counter = step % 128;
                }

                // fill gets the buffer and the start index marker.length, so the marker prefix
                // copied above is left in place.
                random.fill(b123, marker.length);

                byte[] rv = KeyDerivation.getInstance(cc).derive(header, b123, keyLen);
                ciphertext = Base64.encodeToString(rv, Base64.NO_WRAP);
            } catch (Exception eeek) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeLabel(0, (byte) 0, (short) 0)).invoke(eeek);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                throw new CodedException(1, message);
            }

            int last = offset + 0x19;
            counter = last % 128;
            if (last % 2 == 0) {
                int trap = 4 / 0;
            }
            return ciphertext;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds a string from the lookup table.
     */
    private static String decodeLabel(int type1, byte seed, short checkOffset) {
        // Every call shown passes zeros, giving i1 = 116, i2 = 4 and len = 8.
        int i1 = 116 - (seed * 3);
        int i2 = 4 - (checkOffset * 3);

        int len = (type1 * 2) + 8;
        byte[] src = table;
        byte[] dst = new byte[len];
        int last = len - 1;

        int pos;
        int step;
        if (src == null) {
            pos = 0;
            step = last;
            i1 = i2;
        } else {
            // With a table present, the first byte is i1, and each later byte is the previous one
            // minus table[i2] plus 2, with i2 moving forward by one each time.
            dst[0] = (byte) i1;
            pos = 1;
            if (last == 0) {
                return new String(dst, 0);
            }
            step = src[i2];
        }
        while (true) {
            i2++;
            i1 = i1 - step + 2;
            dst[pos] = (byte) i1;
            if (pos == last) {
                break;
            }
            pos++;
            step = src[i2];
        }
        // This String constructor sets each char's high byte to 0, so each char holds one byte of
        // dst, read as a value from 0 to 255.
        return new String(dst, 0);
    }

    /**
     * Fills the lookup table used by decodeLabel.
     */
    private static void initLookupData() {
        // Runs first in the static initializer, so table is assigned before decodeLabel can read
        // it.
        table = new byte[] {
        };
        sequencer = 84;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged, including checked exceptions that the
        // callers do not declare.
        throw (T) thrown;
    }

}
