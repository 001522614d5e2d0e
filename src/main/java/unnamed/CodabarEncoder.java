/*
 * Turns a text into Codabar bar modules, where true marks a bar and false a space. It first checks
 * or adds start and end guards, then sizes the output from the character classes. Each character
 * is then written as seven elements taken from the alphabet and encoding tables in CodabarUtils,
 * with one narrow space between characters.
 */
package unnamed;

public final class CodabarEncoder extends OneDimensionalWriter {
    /**
     * Guard letters accepted at either end; a text starting with one must also end with one from
     * this set.
     */
    public static final char[] startEndGuardsA = new char[]{'A', 'B', 'C', 'D'};
    /**
     * Alternate guard spellings; they are paired among themselves and mapped to A, B, C, D when
     * encoded.
     */
    public static final char[] startEndGuardsB = new char[]{'T', 'N', '*', 'E'};
    /**
     * Middle characters that take 10 modules rather than 9.
     */
    public static final char[] extendedSymbols = new char[]{'/', ':', '+', '.'};
    public static final char defaultGuard;

    public CodabarEncoder() {
    }

    @Override
    public boolean[] encode(String str) {
        // Inputs shorter than two characters are wrapped in the default guard without any checks,
        // so an empty string becomes "AA".
        char c = defaultGuard;
        if (str.length() < 2) {
            str = c + str + c;
        } else {
            char firstChar = Character.toUpperCase(str.charAt(0));
            char lastChar = Character.toUpperCase(str.charAt(str.length() - 1));
            boolean startIsA = CodabarUtils.contains(startEndGuardsA, firstChar);
            boolean endIsA = CodabarUtils.contains(startEndGuardsA, lastChar);
            boolean startIsB = CodabarUtils.contains(startEndGuardsB, firstChar);
            boolean endIsB = CodabarUtils.contains(startEndGuardsB, lastChar);
            // Lowercase guards pass because both ends were upper-cased, but a start from one set
            // with an end from the other throws.
            if (startIsA) {
                if (!endIsA) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + str);
                }
            } else if (startIsB) {
                if (!endIsB) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + str);
                }
            } else {
                if (endIsA || endIsB) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + str);
                }

                // Only texts with no guard at either end get wrapped; for example "123" becomes
                // "A123A".
                str = c + str + c;
            }
        }

        // The 20 modules cover the two guard characters, 10 modules each.
        int resultLength = 20;

        for (int i = 1; i < str.length() - 1; ++i) {
            // Codes 45 and 36 are '-' and '$'; along with the digits they take 9 modules, and any
            // other character outside extendedSymbols throws.
            if (Character.isDigit(str.charAt(i)) || str.charAt(i) == 45 || str.charAt(i) == 36) {
                resultLength += 9;
            } else {
                if (!CodabarUtils.contains(extendedSymbols, str.charAt(i))) {
                    throw new IllegalArgumentException("Cannot encode : \'" + str.charAt(i) + "\'");
                }

                resultLength += 10;
            }
        }

        // One separator module for each gap between characters; for "A123A" that is 20 + 3×9 + 4 =
        // 51.
        boolean[] result = new boolean[resultLength + (str.length() - 1)];
        int pos = 0;

        for (int index = 0; index < str.length(); ++index) {
            char ch = Character.toUpperCase(str.charAt(index));
            if (index == 0 || index == str.length() - 1) {
                // The substitution applies only at the two ends, so the alternate guards share
                // A–D's patterns.
                switch (ch) {
                    case '*':
                        ch = 'C';
                        break;
                    case 'E':
                        ch = 'D';
                        break;
                    case 'N':
                        ch = 'B';
                        break;
                    case 'T':
                        ch = 'A';
                        break;

                }
            }

            int encoding = 0;
            int alphabetLength = CodabarUtils.alphabet.length;

            int j;
            int runLength;
            // A character missing from the alphabet keeps encoding 0, which makes all seven
            // elements narrow.
            for (j = 0; j < alphabetLength; ++j) {
                if (ch == CodabarUtils.alphabet[j]) {
                    encoding = CodabarUtils.encodings[j];
                    break;
                }
            }

            boolean color = true;
            runLength = 0;

            // each of the 7 elements is one module wide, or two when its bit is set
            for (j = 0; j < 7; ) {
                result[pos] = color;
                ++pos;
                // Bits are read from bit 6 down. A set bit writes the current colour twice:
                // runLength is 0 on the first pass and 1 on the second, and only then does the
                // colour flip and j advance.
                if ((encoding >> 6 - j & 1) == 0 || runLength == 1) {
                    color = !color;
                    j++;
                    runLength = 0;
                } else {
                    ++runLength;
                }
            }

            // No separator follows the last character, which matches the length reserved above.
            if (index < str.length() - 1) {
                result[pos] = false;
                ++pos;
            }
        }

        return result;
    }

    static {
        defaultGuard = startEndGuardsA[0];
    }
}
