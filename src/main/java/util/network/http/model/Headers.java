/*
 * Turns a map of header names to string values into a map of names to encoded value bytes.
 * HeadersBuilder rejects null or empty names and null values, and rejects any name or value that
 * contains one of the forbiddenNames entries. It then encodes each value and hands the map to the
 * private Headers constructor through entriesOf. The static initializer must call resetMask before
 * it fills forbiddenNames, because decodeString reads mask. The static counters mask, seed and
 * cursor are shared by every method of the outer class.
 */
package util.network.http.model;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayCopier;

public class Headers {
    /**
     * Subtracted from each decoded character. It stays 0 until resetMask sets it.
     */
    private static int mask;
    private static int seed;
    /**
     * Substrings that no header name or value may contain. The array is filled once during class
     * initialization and read by HeadersBuilder.checkName through getForbiddenNames.
     */
    private static final String[] forbiddenNames;
    private static int cursor;
    /**
     * Header name mapped to the encoded value bytes. This is the same map object the builder
     * created.
     */
    private final Map<String, byte[]> entries;

    static {
        cursor = 1;
        // This has to run before the decodeString calls below, since each decoded character has
        // mask subtracted from it.
        resetMask();
        // Each entry is produced by decodeString and interned.
        forbiddenNames = new String[]{decodeString(false, 43, 1, 1, "").intern(), decodeString(false, 40, 1, 1, "").intern(), decodeString(true, 39, 1, 1, "").intern(), decodeString(true, 38, 1, 1, "").intern(), decodeString(false, 42, 1, 1, "").intern()};

        int num = seed + 103;
        cursor = num % 128;
        int i = num % 2;

    }

    // Decodes an obfuscated string literal.
    private static String decodeString(boolean reverse, int offset, int shift, int length, String encoded) {
        // Produces a string of length characters. Each character is shifted by offset and mask,
        // then rearranged by ArrayCopier.copySegments when shift is positive, then reversed when
        // reverse is set. The parity of seed + 5 picks the branch, and each pass also rewrites
        // cursor.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] decoded = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) == 1) {
            int step = seed + 5;
            cursor = step % 128;
            if (step % 2 == 0) {
                decoded[index] = (char) ((decoded[index] = (char) (offset - source[index])) * mask);
                index += 8;
            } else {
                // Character = source + offset - mask. For example, source 65 with offset 43 and
                // mask 30 gives 78.
                decoded[index] = (char) ((decoded[index] = (char) (source[index] + offset)) - mask);
                index++;
            }
        }
        boolean shifted = ((shift > 0) ? 33 : 80) == 33;

        if (shifted) {
            char[] buffer = new char[length];
            ArrayCopier.copySegments(decoded, 0, buffer, 0, length, length, shift, buffer, 0, decoded, shift, buffer, shift, decoded, 0);

        }

        // Without reversal, result is the decoded array itself, so no second copy is made.
        char[] result = reverse ? new char[length] : decoded;

        boolean reversed = ((reverse) ? 30 : 46) == 30;
        if (reversed) {
            int reverseStep = seed + 17;
            cursor = reverseStep % 128;
            int reverseParity = reverseStep % 2;

        }

        for (int position = 0; (position < length ? 83 : 30) == 83; position++) {
            if (reverse) {
                // Mirror index. With length 5, position 0 takes decoded[4] and position 4 takes
                // decoded[0].
                result[position] = decoded[length - position - 1];
            }
        }

        String string = new String(result);
        int finalStep = seed + 41;
        cursor = finalStep % 128;
        int finalParity = finalStep % 2;
        return string;
    }

    /**
     * Only HeadersBuilder.build calls this constructor. The instance keeps the builder's own map
     * rather than a copy.
     */
    private Headers(HeadersBuilder builder) {
        entries = HeadersBuilder.entriesOf(builder);
    }

    /**
     * Returns the static array itself. A caller that writes into it changes what every later
     * checkName rejects.
     */
    public static String[] getForbiddenNames() {
                                int num = seed;
        int newCursor3 = num + 11;
        cursor = newCursor3 % 128;
        int i3 = newCursor3 % 2;
        String[] arrstring = forbiddenNames;
        int newCursor4 = num + 43;
        cursor = newCursor4 % 128;
        int newSeed4 = newCursor4 % 2;
        return arrstring;
    }

    public static void resetMask() {
        // decodeString subtracts 30 from each character. Calling this again later has no effect on
        // forbiddenNames, which is already built.
        mask = 30;
    }

       /**
        * Returns the live entries map and its byte arrays, not copies. This method also rewrites
        * seed, which the outer decodeString reads to choose its branch.
        */
       public Map<String, byte[]> getEntries() {
        int num = seed + 13;
        int option = num % 128;
        cursor = option;
        Map<String, byte[]> map;
        if ((num % 2 == 0 ? 0 : 1) != 1) {
            map = entries;
            // throws ArithmeticException on this path
            int i = 9 / 0;
        } else {
            map = entries;
        }
        option += 75;
        seed = option % 128;
        int parity = option % 2;
        return map;
    }

    /**
     * Has its own static mask (36), cursor and state, which hide the outer fields. Inside this
     * class, decodeString and these names refer to the builder's copies.
     */
    public static class HeadersBuilder {
        private static int mask = 36;
        private static int cursor;
        private static int state = 1;
        private Map<String, byte[]> entries;


        /**
         * A null map gives an empty Headers. Entries are checked in the map's iteration order, so
         * when several entries are bad, that order decides which one raises the exception.
         */
        public HeadersBuilder(Map<String, String> headers) {
            Map<String, byte[]> map = new HashMap<>();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Empty or null names and null values fail here, before the substring check.
                    // An empty value is allowed through.
                    if (entry.getKey() == null || entry.getKey().length() == 0 || entry.getValue() == null) {
                        throw new IllegalArgumentException(decodeString(false, 130, 41, 48, "").intern());
                    }
                    // Names and values go through the same substring check.
                    checkName(entry.getKey());
                    checkName(entry.getValue());
                    try {
                        // Values are encoded with the charset whose name decodeString returns.
                        map.put(entry.getKey(), entry.getValue().getBytes(decodeString(false, 104, 4, 5, "").intern()));
                    } catch (UnsupportedEncodingException ignored) {
                        // If that charset name is not supported, the value is encoded with the
                        // platform default charset.
                        map.put(entry.getKey(), entry.getValue().getBytes());
                    }
                }
            }
            entries = map;
        }

        /**
         * Tests s against the forbidden entries in array order. A match anywhere inside s counts,
         * not only a whole-string match, and it raises IllegalArgumentException whose message ends
         * with the matched entry.
         */
        private void checkName(String s) {
            int index = 0;
            while ((index < Headers.getForbiddenNames().length ? 0 : 1) != 1) {
                int num2 = state + 85;
                cursor = num2 % 128;
                if ((num2 % 2 != 0 ? 0 : 1) == 1) {
                    if (s.contains(Headers.getForbiddenNames()[index])) {
                        throw new IllegalArgumentException(decodeString(false, 129, 7, 63, "").intern() + Headers.getForbiddenNames()[index]);
                    }
                    index++;
                    int next = state + 1;
                    cursor = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                s.contains(Headers.getForbiddenNames()[index]);
                throw null;
            }

            int num3 = cursor + 91;
            state = num3 % 128;
            int newSeed2 = num3 % 2;
        }

        public Headers build() {
            // Every call wraps the same builder map, so two Headers built from one builder share a
            // single map.
            Headers litres = new Headers(this);
            int num = state + 71;
            cursor = num % 128;
            int newSeed2 = num % 2;
            return litres;
        }

        // Decodes an obfuscated string literal.
        private static String decodeString(boolean reverse, int offset, int shift, int length, String encoded) {
            // Uses the same per-character formula as the outer decodeString, but with this class's
            // mask of 36. When reversing, it fills a new array.
            int num = cursor;
            int start = num + 95;
            state = start % 128;
            int startParity = start % 2;
            Object chars;
            if (encoded != null) {
                num += 83;
                state = num % 128;
                int parity = num % 2;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;

            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                decoded[index] = (char) ((decoded[index] = (char) (source[index] + offset)) - mask);
            }

            boolean shifted = (shift > 0 ? 1 : 0) == 1;

            if (shifted) {
                char[] buffer = new char[length];
                ArrayCopier.copySegments(decoded, 0, buffer, 0, length, length, shift, buffer, 0, decoded, shift, buffer, shift, decoded, 0);

            }

            char[] result;
            if (!reverse) {
                result = decoded;
            } else {
                int num2 = cursor + 125;
                state = num2 % 128;
                int newSeed2 = num2 % 2;
                result = new char[length];
                int position = 0;
                while (position < length) {
                    int num4 = cursor + 51;
                    state = num4 % 128;
                    if (num4 % 2 == 0) {
                        result[position] = decoded[length % position % 0];
                        position += 31;
                        continue;
                    }
                    // Mirror index, taken from the end of decoded.
                    result[position] = decoded[length - position - 1];
                    position++;
                }
            }

            return new String(result);
        }

        /**
         * Static accessor that lets the private Headers constructor read the private entries
         * field. It returns a raw Map.
         */
        public static Map entriesOf(HeadersBuilder headersBuilder) {
            int num = state + 63;
            cursor = num % 128;
            int newCursor2 = num % 2;
            Map<String, byte[]> map = headersBuilder.entries;
            int newCursor3 = num + 89;
            state = newCursor3 % 128;
            int newCursor4 = newCursor3 % 2;
            return map;
        }
    }
}
