/*
 * Requires the selected node map to hold at least one key between a lower bound taken from
 * ErrorArgs.start.getStart() and an upper bound derived from ErrorArgs.end.getMinor(). Otherwise
 * it throws a StatusError built from both raw bounds and a message produced by decodeString.
 * decodeString reads its input back to front, choosing the byte, char or int input by two static
 * flags, maps each element through a static table and subtracts a fixed offset.
 */
package util.emv.listener;

import java.nio.charset.StandardCharsets;
import java.util.SortedMap;

import util.messages.StatusError;
import util.emv.model.TreeNode;
import util.emv.parse.ErrorArgs;

public class RangeValidator implements Validator {
    private static int phase = 1;
    private static int offset = 0xB7;
    private static int pos;
    private static char[] alphabet = {};
    private static boolean useBytes = true;
    private static boolean useChars = true;

    // Decodes an obfuscated string from its reversed byte, char or int form.
    private static String decodeString(String charInput, int[] wordsInput, String byteInput, int shift) {
        int x = pos + 109;
        phase = x % 128;
        if (x % 2 == 0) {
            throw new NullPointerException();
        }
        byte[] bA = byteInput != null ? byteInput.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] cA = charInput != null ? charInput.toCharArray() : null;
        char[] dA;
        char[] rAlpha = alphabet;
        int rOffset = offset;
        boolean rUseBytes = useBytes;
        boolean rUseChars = useChars;
        // useBytes is tested first, so while it is true the char and int inputs are ignored;
        // useChars picks chars over ints only when useBytes is false.
        if (rUseBytes) {
            int bl = bA.length;
            dA = new char[bl];
            for (int i = 0; i < bl; i++) {
                // Output position i takes input element length-1-i, so the result has the same
                // length as the input but in reverse order.
                int n = bA.length - 1 - i;
                byte b = bA[n];
                // A signed byte plus shift indexes the table: a byte of -5 with shift 0x7F reads
                // alphabet[122], and that entry minus offset becomes the char. The char and int
                // branches subtract shift instead.
                dA[i] = (char)(rAlpha[b + shift] - rOffset);
                pos = (phase + 0x3F) % 128;
            }
        } else if (rUseChars) {
            int cl = cA.length;
            dA = new char[cl];
            for (int i = 0; i < cl; i++) {
                int n = cA.length - 1 - i;
                char ch = cA[n];
                dA[i] = (char)(rAlpha[ch - shift] - rOffset);
            }
        } else {
            int wl = wordsInput.length;
            dA = new char[wl];
            for (int i = 0; i < wl; i++) {
                int n = wordsInput.length - 1 - i;
                int element = wordsInput[n];
                dA[i] = (char)(rAlpha[element - shift] - rOffset);
            }
        }
        String finalStr = new String(dA);
        return finalStr;
    }

    // Requires at least one node in the start..end key range.
    @Override
    public void validate(SortedMap<Integer, TreeNode> selected) {
        int x = phase;
        int y = x + 0x7F - 1;
        int w = (y & ~0) + (y | 0xFFFFFFFF);
        pos = w % 128;
        if (w % 2 == 0) {
            // The bounds are read fresh from ErrorArgs on every call.
            Integer s = ErrorArgs.start.getStart();
            int e = ErrorArgs.end.getMinor();
            int ea = e & 1;
            e = ((e | 1) & ~ea) + (ea << 1);
            // subMap includes s and excludes e. Because this branch raised e by one, a start of 10
            // and an end of 20 accept keys 10 through 20. subMap throws IllegalArgumentException
            // if s exceeds e.
            if (selected.subMap(s, e).isEmpty()) {
                // The error carries the unadjusted bounds, not the e used for the lookup.
                throw sneakyThrow(new StatusError(
                        ErrorArgs.start.getStart(),
                        ErrorArgs.end.getMinor(),
                        decodeString(
                                null,
                                null,
                                "", 0x7F).intern()
                ));
            }
        } else {
            Integer s = ErrorArgs.start.getStart();
            int e = ErrorArgs.end.getMinor();
            int e2 = 0;
            int ea = e ^ e2;
            int eb = -(-((e & e2) << 1));
            // Adding zero leaves e unchanged, so for the same bounds of 10 and 20 only keys 10
            // through 19 count here, and a node at key 20 alone triggers the error.
            e = (ea & eb) + (eb | ea);
            if (selected.subMap(s, e).isEmpty()) {
                throw sneakyThrow(new StatusError(
                        ErrorArgs.start.getStart(),
                        ErrorArgs.end.getMinor(),
                        decodeString(
                                null,
                                null,
                                "", 0x7F).intern()
                ));
            }
        }
        int p = pos;
        int q = (p ^ 0x33) + ((p & 0x33) << 1);
        phase = q % 128;
        if (q % 2 == 0) {
            // throws ArithmeticException when the counter is even
            int r = 88 / 0;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
