/*
 * Builds a fixed table from three-character keys to short byte arrays, and hands out copies of
 * those arrays for a given Currency. The static initializer calls initData first, which sets
 * xorKey and fills encodedChars. It then calls decode once per entry to turn a three-character
 * slice of that buffer into a key, and stores the key with its byte array in codeBytes.
 * getCurrencyBytes later looks entries up by Currency.toString(). Two static counters, flowIndex
 * and flowCounter, are stepped by decode, by the end of the initializer and by getCurrencyBytes,
 * and the parity of flowIndex picks the branch getCurrencyBytes takes.
 */
package util.callback;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import unnamed.IntMath;

/**
 * holds currency code byte data
 */
public final class CurrencyData {
    /**
     * Mask that decode multiplies by each character's position within a key. It is set only in
     * initData, so it must be assigned before the first decode call, or every key would be masked
     * with zero.
     */
    private static long xorKey;
    /**
     * Buffer of 534 characters that the keys are cut from. Each key uses three consecutive
     * characters starting at its offset, and the offsets run 0, 3, 6 … 531, so the 178 slices
     * cover the buffer exactly once with no overlap.
     */
    private static char[] encodedChars;
    /**
     * Maps each decoded key, interned, to a byte array that is either empty or two bytes long,
     * with a first byte from 0 to 9 in every entry. The trailing comments on the entries show the
     * second byte as a character where it is printable. HashMap.put replaces an earlier value, so
     * if two slices decoded to the same key, the later entry would win.
     */
    public static final Map<String, byte[]> codeBytes;
    // counters stepped on every call; their parity picks the branch taken
    private static int flowCounter = 1;
    /**
     * Written by decode as flowCounter + 121 and by getCurrencyBytes as flowCounter + 125, both
     * mod 128. flowCounter starts at 1 and stays odd through every one of these updates, so each
     * value written here is even.
     */
    private static int flowIndex;
    static {
        // Must come before the first decode call, because decode reads both xorKey and
        // encodedChars, which initData fills in.
        initData();
        // Assigned before any put; the final field is not readable as a non-null map until this
        // line runs.
        codeBytes = new HashMap<>();

        // Every entry reads three characters, and the offset grows by 3 from one put to the next.
        // Adding an entry means extending encodedChars by three characters and giving the new
        // entry the next offset.
        codeBytes.put(decode(3, '\0', 0).intern(), new byte[]{
            
        });
        // The char argument is folded into all three characters of this key. A '\0' argument
        // leaves the position mask as the only change.
        codeBytes.put(decode(3, '\u73e1', 3).intern(), new byte[]{
            9, 113, // 'q'
        });
        codeBytes.put(decode(3, '\0', 6).intern(), new byte[]{
            0, 8,
        });
        codeBytes.put(decode(3, '\u1d4a', 9).intern(), new byte[]{
            0, 81, // 'Q'
        });
        codeBytes.put(decode(3, '\0', 12).intern(), new byte[]{
            5, 50, // '2'
        });
        codeBytes.put(decode(3, '\ub2a1', 15).intern(), new byte[]{
            9, 115, // 's'
        });
        codeBytes.put(decode(3, '\0', 18).intern(), new byte[]{
            0, 50, // '2'
        });
        codeBytes.put(decode(3, '\0', 21).intern(), new byte[]{
            0, 54, // '6'
        });
        codeBytes.put(decode(3, '\0', 24).intern(), new byte[]{
            5, 51, // '3'
        });
        codeBytes.put(decode(3, '\ub6ff', 27).intern(), new byte[]{
            9, 68, // 'D'
        });
        codeBytes.put(decode(3, '\0', 30).intern(), new byte[]{
            9, 119, // 'w'
        });
        codeBytes.put(decode(3, '\0', 33).intern(), new byte[]{
            0, 82, // 'R'
        });
        codeBytes.put(decode(3, '\0', 36).intern(), new byte[]{
            0, 80, // 'P'
        });
        codeBytes.put(decode(3, '\0', 39).intern(), new byte[]{
            9, 117, // 'u'
        });
        codeBytes.put(decode(3, '\u1fb7', 42).intern(), new byte[]{
            0, 72, // 'H'
        });
        codeBytes.put(decode(3, '\ud05f', 45).intern(), new byte[]{
            1, 8,
        });
        codeBytes.put(decode(3, '\0', 48).intern(), new byte[]{
            0, 96, // '`'
        });
        // An empty array is stored as is, so a lookup of this key returns a zero-length copy, not
        // null.
        codeBytes.put(decode(3, '\u1792', 51).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u9bd8', 54).intern(), new byte[]{
            0, 104, // 'h'
        });
        codeBytes.put(decode(3, '\u3bdd', 57).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 60).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 63).intern(), new byte[]{
            0, 68, // 'D'
        });
        codeBytes.put(decode(3, '\u1e4c', 66).intern(), new byte[]{
            0, 100, // 'd'
        });
        codeBytes.put(decode(3, '\u10c1', 69).intern(), new byte[]{
            0, 114, // 'r'
        });
        codeBytes.put(decode(3, '\u87af', 72).intern(), new byte[]{
            9, 116, // 't'
        });
        codeBytes.put(decode(3, '\0', 75).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 78).intern(), new byte[]{
            1, 36, // '$'
        });
        codeBytes.put(decode(3, '\0', 81).intern(), new byte[]{
            9, 118, // 'v'
        });
        codeBytes.put(decode(3, '\uaa80', 84).intern(), new byte[]{
            9, 71, // 'G'
        });
        codeBytes.put(decode(3, '\0', 87).intern(), new byte[]{
            7, 86, // 'V'
        });
        codeBytes.put(decode(3, '\u4872', 90).intern(), new byte[]{
            9, 72, // 'H'
        });
        codeBytes.put(decode(3, '\uae30', 93).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\ubacd', 96).intern(), new byte[]{
            1, 82, // 'R'
        });
        codeBytes.put(decode(3, '\ub0ca', 99).intern(), new byte[]{
            1, 86, // 'V'
        });
        codeBytes.put(decode(3, '\0', 102).intern(), new byte[]{
            1, 112, // 'p'
        });
        codeBytes.put(decode(3, '\ue8fc', 105).intern(), new byte[]{
            9, 112, // 'p'
        });
        codeBytes.put(decode(3, '\0', 108).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 111).intern(), new byte[]{
            9, 49, // '1'
        });
        codeBytes.put(decode(3, '\u88b9', 114).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 117).intern(), new byte[]{
            1, 50, // '2'
        });
        codeBytes.put(decode(3, '\u2132', 120).intern(), new byte[]{
            2, 3,
        });
        codeBytes.put(decode(3, '\0', 123).intern(), new byte[]{
            2, 98, // 'b'
        });
        codeBytes.put(decode(3, '\0', 126).intern(), new byte[]{
            2, 8,
        });
        codeBytes.put(decode(3, '\u99e2', 129).intern(), new byte[]{
            2, 20,
        });
        codeBytes.put(decode(3, '\uf2c1', 132).intern(), new byte[]{
            0, 18,
        });
        codeBytes.put(decode(3, '\0', 135).intern(), new byte[]{
            8, 24,
        });
        codeBytes.put(decode(3, '\uf7b7', 138).intern(), new byte[]{
            2, 50, // '2'
        });
        codeBytes.put(decode(3, '\0', 141).intern(), new byte[]{
            2, 48, // '0'
        });
        codeBytes.put(decode(3, '\u8b92', 144).intern(), new byte[]{
            9, 120, // 'x'
        });
        codeBytes.put(decode(3, '\ubbc5', 147).intern(), new byte[]{
            2, 66, // 'B'
        });
        codeBytes.put(decode(3, '\u38bb', 150).intern(), new byte[]{
            2, 56, // '8'
        });
        codeBytes.put(decode(3, '\0', 153).intern(), new byte[]{
            8, 38, // '&'
        });
        codeBytes.put(decode(3, '\u0013', 156).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 159).intern(), new byte[]{
            9, 54, // '6'
        });
        codeBytes.put(decode(3, '\0', 162).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 165).intern(), new byte[]{
            2, 112, // 'p'
        });
        codeBytes.put(decode(3, '\0', 168).intern(), new byte[]{
            3, 36, // '$'
        });
        codeBytes.put(decode(3, '\0', 171).intern(), new byte[]{
            3, 32, // ' '
        });
        codeBytes.put(decode(3, '\ubdcb', 174).intern(), new byte[]{
            3, 40, // '('
        });
        codeBytes.put(decode(3, '\u97f7', 177).intern(), new byte[]{
            3, 68, // 'D'
        });
        codeBytes.put(decode(3, '\0', 180).intern(), new byte[]{
            3, 64, // '@'
        });
        codeBytes.put(decode(3, '\u242c', 183).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 186).intern(), new byte[]{
            3, 50, // '2'
        });
        codeBytes.put(decode(3, '\0', 189).intern(), new byte[]{
            3, 72, // 'H'
        });
        codeBytes.put(decode(3, '\0', 192).intern(), new byte[]{
            3, 96, // '`'
        });
        codeBytes.put(decode(3, '\u52c0', 195).intern(), new byte[]{
            3, 118, // 'v'
        });
        codeBytes.put(decode(3, '\uca8a', 198).intern(), new byte[]{
            3, 86, // 'V'
        });
        codeBytes.put(decode(3, '\0', 201).intern(), new byte[]{
            3, 104, // 'h'
        });
        codeBytes.put(decode(3, '\u9ae2', 204).intern(), new byte[]{
            3, 100, // 'd'
        });
        codeBytes.put(decode(3, '\u4aad', 207).intern(), new byte[]{
            3, 82, // 'R'
        });
        codeBytes.put(decode(3, '\0', 210).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u6ff3', 213).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 216).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\ube22', 219).intern(), new byte[]{
            4, 4,
        });
        codeBytes.put(decode(3, '\u3411', 222).intern(), new byte[]{
            4, 23,
        });
        codeBytes.put(decode(3, '\ud694', 225).intern(), new byte[]{
            1, 22,
        });
        codeBytes.put(decode(3, '\u43f7', 228).intern(), new byte[]{
            1, 116, // 't'
        });
        codeBytes.put(decode(3, '\u4a04', 231).intern(), new byte[]{
            4, 8,
        });
        codeBytes.put(decode(3, '\0', 234).intern(), new byte[]{
            4, 16,
        });
        codeBytes.put(decode(3, '\uc547', 237).intern(), new byte[]{
            4, 20,
        });
        codeBytes.put(decode(3, '\0', 240).intern(), new byte[]{
            1, 54, // '6'
        });
        codeBytes.put(decode(3, '\0', 243).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u84ed', 246).intern(), new byte[]{
            4, 24,
        });
        codeBytes.put(decode(3, '\u9585', 249).intern(), new byte[]{
            4, 34, // '"'
        });
        codeBytes.put(decode(3, '\0', 252).intern(), new byte[]{
            1, 68, // 'D'
        });
        codeBytes.put(decode(3, '\u9aaf', 255).intern(), new byte[]{
            4, 48, // '0'
        });
        codeBytes.put(decode(3, '\0', 258).intern(), new byte[]{
            4, 38, // '&'
        });
        codeBytes.put(decode(3, '\0', 261).intern(), new byte[]{
            4, 64, // '@'
        });
        codeBytes.put(decode(3, '\0', 264).intern(), new byte[]{
            4, 40, // '('
        });
        codeBytes.put(decode(3, '\ubc5e', 267).intern(), new byte[]{
            4, 52, // '4'
        });
        codeBytes.put(decode(3, '\0', 270).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\ue38a', 273).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 276).intern(), new byte[]{
            9, 105, // 'i'
        });
        codeBytes.put(decode(3, '\udabc', 279).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 282).intern(), new byte[]{
            1, 4,
        });
        codeBytes.put(decode(3, '\0', 285).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u3faf', 288).intern(), new byte[]{
            4, 70, // 'F'
        });
        codeBytes.put(decode(3, '\u1ef8', 291).intern(), new byte[]{
            4, 120, // 'x'
        });
        codeBytes.put(decode(3, '\0', 294).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u27fe', 297).intern(), new byte[]{
            4, 98, // 'b'
        });
        codeBytes.put(decode(3, '\0', 300).intern(), new byte[]{
            4, 84, // 'T'
        });
        codeBytes.put(decode(3, '\u8136', 303).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 306).intern(), new byte[]{
            9, 121, // 'y'
        });
        codeBytes.put(decode(3, '\uce05', 309).intern(), new byte[]{
            4, 88, // 'X'
        });
        codeBytes.put(decode(3, '\ufd0a', 312).intern(), new byte[]{
            9, 67, // 'C'
        });
        codeBytes.put(decode(3, '\0', 315).intern(), new byte[]{
            5, 22,
        });
        codeBytes.put(decode(3, '\u39f4', 318).intern(), new byte[]{
            5, 102, // 'f'
        });
        codeBytes.put(decode(3, '\0', 321).intern(), new byte[]{
            5, 88, // 'X'
        });
        codeBytes.put(decode(3, '\0', 324).intern(), new byte[]{
            5, 120, // 'x'
        });
        codeBytes.put(decode(3, '\0', 327).intern(), new byte[]{
            5, 36, // '$'
        });
        codeBytes.put(decode(3, '\0', 330).intern(), new byte[]{
            5, 84, // 'T'
        });
        codeBytes.put(decode(3, '\ud6b3', 333).intern(), new byte[]{
            5, 18,
        });
        codeBytes.put(decode(3, '\0', 336).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\ucd06', 339).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u85db', 342).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 345).intern(), new byte[]{
            6, 8,
        });
        codeBytes.put(decode(3, '\0', 348).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\uada0', 351).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 354).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 357).intern(), new byte[]{
            6, 52, // '4'
        });
        codeBytes.put(decode(3, '\0', 360).intern(), new byte[]{
            9, 70, // 'F'
        });
        codeBytes.put(decode(3, '\0', 363).intern(), new byte[]{
            9, 65, // 'A'
        });
        codeBytes.put(decode(3, '\u8ea8', 366).intern(), new byte[]{
            6, 67, // 'C'
        });
        codeBytes.put(decode(3, '\0', 369).intern(), new byte[]{
            6, 70, // 'F'
        });
        codeBytes.put(decode(3, '\u892b', 372).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 375).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\uee40', 378).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 381).intern(), new byte[]{
            9, 56, // '8'
        });
        codeBytes.put(decode(3, '\u7250', 384).intern(), new byte[]{
            7, 82, // 'R'
        });
        codeBytes.put(decode(3, '\u191a', 387).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\uc72b', 390).intern(), new byte[]{
            6, 84, // 'T'
        });
        codeBytes.put(decode(3, '\0', 393).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 396).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 399).intern(), new byte[]{
            9, 104, // 'h'
        });
        codeBytes.put(decode(3, '\u5341', 402).intern(), new byte[]{
            7, 40, // '('
        });
        codeBytes.put(decode(3, '\u8535', 405).intern(), new byte[]{
            6, 120, // 'x'
        });
        codeBytes.put(decode(3, '\0', 408).intern(), new byte[]{
            7, 96, // '`'
        });
        codeBytes.put(decode(3, '\u3f59', 411).intern(), new byte[]{
            7, 72, // 'H'
        });
        codeBytes.put(decode(3, '\u0b9c', 414).intern(), new byte[]{
            7, 100, // 'd'
        });
        codeBytes.put(decode(3, '\u2b96', 417).intern(), new byte[]{
            9, 114, // 'r'
        });
        codeBytes.put(decode(3, '\0', 420).intern(), new byte[]{
            9, 52, // '4'
        });
        codeBytes.put(decode(3, '\ua9c7', 423).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u52c8', 426).intern(), new byte[]{
            7, 118, // 'v'
        });
        codeBytes.put(decode(3, '\0', 429).intern(), new byte[]{
            9, 73, // 'I'
        });
        codeBytes.put(decode(3, '\u6e8e', 432).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u48c9', 435).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\uffcb', 438).intern(), new byte[]{
            8, 52, // '4'
        });
        codeBytes.put(decode(3, '\0', 441).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u8352', 444).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 447).intern(), new byte[]{
            8, 64, // '@'
        });
        codeBytes.put(decode(3, '\0', 450).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\0', 453).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\ua795', 456).intern(), new byte[]{
            9, 64, // '@'
        });
        codeBytes.put(decode(3, '\u097e', 459).intern(), new byte[]{
            8, 88, // 'X'
        });
        codeBytes.put(decode(3, '\0', 462).intern(), new byte[]{
            8, 96, // '`'
        });
        codeBytes.put(decode(3, '\0', 465).intern(), new byte[]{
            9, 55, // '7'
        });
        codeBytes.put(decode(3, '\u9e86', 468).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\uede7', 471).intern(), new byte[]{
            5, 72, // 'H'
        });
        codeBytes.put(decode(3, '\uca74', 474).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\udfc0', 477).intern(), new byte[]{
            9, 80, // 'P'
        });
        codeBytes.put(decode(3, '\u877a', 480).intern(), new byte[]{
            9, 97, // 'a'
        });
        codeBytes.put(decode(3, '\0', 483).intern(), new byte[]{
            9, 89, // 'Y'
        });
        codeBytes.put(decode(3, '\u4d28', 486).intern(), new byte[]{
            9, 85, // 'U'
        });
        codeBytes.put(decode(3, '\u0da0', 489).intern(), new byte[]{
            9, 86, // 'V'
        });
        codeBytes.put(decode(3, '\0', 492).intern(), new byte[]{
            9, 87, // 'W'
        });
        codeBytes.put(decode(3, '\ue28a', 495).intern(), new byte[]{
            9, 88, // 'X'
        });
        codeBytes.put(decode(3, '\0', 498).intern(), new byte[]{
            9, 81, // 'Q'
        });
        codeBytes.put(decode(3, '\u3ab2', 501).intern(), new byte[]{
            9, 96, // '`'
        });
        // Both bytes here are zero. The entry is still present, so a lookup returns a two-byte
        // array rather than failing.
        codeBytes.put(decode(3, '\u917f', 504).intern(), new byte[]{
            0, 0,
        });
        codeBytes.put(decode(3, '\0', 507).intern(), new byte[]{
            9, 82, // 'R'
        });
        codeBytes.put(decode(3, '\u4735', 510).intern(), new byte[]{
            9, 100, // 'd'
        });
        codeBytes.put(decode(3, '\0', 513).intern(), new byte[]{
            9, 83, // 'S'
        });
        codeBytes.put(decode(3, '\0', 516).intern(), new byte[]{
            9, 98, // 'b'
        });
        codeBytes.put(decode(3, '\0', 519).intern(), new byte[]{
            9, 99, // 'c'
        });
        codeBytes.put(decode(3, '\0', 522).intern(), new byte[]{
            
        });
        codeBytes.put(decode(3, '\u7b9d', 525).intern(), new byte[]{
            
        });
        // The offsets go up in steps of three for the whole table, so each put reads the slice
        // just after the previous one.
        codeBytes.put(decode(3, '\0', 528).intern(), new byte[]{
            7, 16,
        });
        // Offset 531 reads characters 531 to 533, the last three of the 534-character buffer.
        // Another entry needs a larger buffer in initData.
        codeBytes.put(decode(3, '\u9445', 531).intern(), new byte[]{
            
        });
        // (a ^ b) + ((a & b) << 1) adds the two values by summing the bits and their carries
        // separately, so this is flowIndex + 0x55. flowIndex is in 0–127 after the last decode,
        // which gives a sum from 85 to 212 before the modulo.
        int state = (flowIndex ^ 0x55) + ((flowIndex & 0x55) << 1);
        // flowIndex is even here and 85 is odd, so flowCounter leaves the initializer odd. The
        // parity argument in getCurrencyBytes relies on this.
        flowCounter = state % 128;
    }

    // reads length chars from the encoded table at offset, xor-masked by position and xorWith
    private static String decode(int length, char xorWith, int offset) {
        // Worked from the start value flowCounter = 1: the first call sets flowIndex to (1 + 121)
        // % 128 = 122, and the next line sets flowCounter to (122 + 41) % 128 = 35. The second
        // call then gives 28 and 69.
        flowIndex = (flowCounter + 121) % 128;
        // Sized exactly to length. Every call in this class passes 3.
        char[] chars = new char[length];
        // The two steps add 162 to flowCounter mod 128, which is +34. flowCounter stays odd on
        // every call, and the flowIndex computed from it is always even.
        flowCounter = (flowIndex + 41) % 128;
        // The conditional yields 28 exactly when i < length, so the loop runs for i from 0 to
        // length − 1. A length of 0 gives an empty string.
        for (int i = 0; (i < length ? 28 : 43) == 28; i++) {
            // Position 0 adds no mask from xorKey, so the first character is the buffer character
            // XORed with xorWith alone. Later positions also XOR in i * xorKey. The long result is
            // cast to char, which keeps only its low 16 bits. Reading past offset + length would
            // throw ArrayIndexOutOfBoundsException, which is why the offsets must stay within the
            // 534-character buffer.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ (long) i * xorKey ^ xorWith);
        }
        // A new String each time. The caller interns it, so equal keys share one instance.
        return new String(chars);
    }

    public static void initData() {
        // decode relies on this fixed value being the same every time it reads the buffer.
        // Changing it changes every decoded key.
        xorKey = 5729853073030325131L;
        // 534 = 178 entries × 3 characters. The length passed to decodeChars below must match this
        // size.
        char[] chars = new char[534];
        // Writes 534 characters into chars starting at index 0, using the ISO-8859-1 charset name.
        IntMath.decodeChars("", "ISO-8859-1", chars, 0, 534);
        // The buffer is published only after it has been filled, so decode never sees a partly
        // written array through this field.
        encodedChars = chars;
    }

    /**
     * Returns a copy of the bytes stored under currency.toString(), the currency's code. A code
     * with no entry makes get return null, and the clone call then throws a NullPointerException,
     * as does a null currency.
     */
    public static byte[] getCurrencyBytes(Currency currency) {
        // (x & b) + ((x ^ b) | (x & b)) is (x & b) + (x | b), which equals x + b, so this is
        // flowIndex + 0x41, that is, flowIndex + 65.
        int state = (flowIndex & 0x41) + ((flowIndex ^ 0x41) | (flowIndex & 0x41));
        flowCounter = state % 128;
        // flowIndex is even at every entry, as shown above, and 65 is odd, so the sum is odd. For
        // example, flowIndex = 28 gives 93, and the lookup result is returned.
        if (state % 2 != 0) {
            // clone gives the caller its own array, so changes to the result do not reach the
            // array held in codeBytes.
            byte[] bytes = codeBytes.get(currency.toString()).clone();
            // This adds 190 to flowIndex mod 128, which is +62, so an even flowIndex stays even
            // between calls. For example, 28 becomes (93 + 125) % 128 = 90.
            flowIndex = (flowCounter + 125) % 128;
            return bytes;
        }
        codeBytes.get(currency.toString()).clone();
        throw null;
    }
}
