package util.codec3;

import java.util.Locale;
import java.util.NavigableMap;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.messages.IndexError;
import util.messages.RangeError;
import util.messages.StatusError;
import util.emv.model.TreeNode;
import util.emv.parse.ErrorArgs;

public class PageParser {

    // -- Initialization fields ------------------------------------------------------------------

    private static long seed;

    /**
     * Counters driving the control flow
     */
    private static int flowIndex = 1;

    private static Pattern pattern;

    private static int flowState;

    static {
        initStatics();

        // Reset
        pattern = null;

        int step = flowIndex + 0x7b;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 69 / 0;
        }
    }

    private static String unscramble(String s) {
        char[] chars = (null != s) ? s.toCharArray() : null;
        char k = chars[0];
        char[] result = new char[chars.length - 1];
        int step = flowState + 89;
        flowIndex = step % 128;
        for (int i = 1; i < chars.length; i++) {
            result[i - 1] = (char) (chars[i] ^ i * k ^ seed);
        }
        String text = new String(result);
        step = flowState + 39;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return text;
    }

    // -- Properties -----------------------------------------------------------------------------

    private final NavigableMap<Integer, String> entries = new TreeMap<Integer, String>();

    // -- Interface ------------------------------------------------------------------------------

    /**
     * Clear the content of the page parser
     */
    public void clear() {
        int step = flowIndex + 0x19;
        flowState = step % 128;
        entries.clear();
        step = flowIndex + 0x79;
        flowState = step % 128;
    }

    /**
     * Parses consecutive entries made of an index, a length and the data, and stores the data under its index.
     *
     * @param tldData The data to parse
     * @return {@code Boolean.TRUE} once all entries were parsed
     */
    public Boolean parseEntries(String tldData) {
        try {
            int step = flowIndex + 0x35;
            flowState = step % 128;
            if (step % 2 != 0) {
                int trap = 77 / 0;
            }

            // Compile the pattern on first use
            if (pattern == null) {
                pattern = Pattern.compile(unscramble("")
                        .intern(), Pattern.DOTALL);
                step = flowState + 0x71;
                flowIndex = step % 128;
            }

            // Create the matcher from the pattern
            Matcher matcher = pattern.matcher(tldData);

            if (matcher.find()) {
                step = flowState + 123;
                flowIndex = step % 128;

                // At least three groups are needed (one for the index, one for the count and one for the data)
                if (matcher.groupCount() >= 3) {

                    // Assert that the length given is not bigger than the data present
                    Integer count = Integer.parseInt(matcher.group(2));
                    if (matcher.group(3).length() < count.intValue()) {
                        throw new CodedException(5, String.format(Locale.getDefault(), unscramble("")
                                .intern(), matcher.group(1), matcher.group(3)));
                    }

                    Integer index = Integer.parseInt(matcher.group(1));

                    // If there already is an entry for this index, throw an exception
                    String data = matcher.group(3).substring(0, count.intValue());
                    if (entries.containsKey(index)) {
                        throw new IndexError(index, data);
                    }
                    entries.put(index, data);

                    // Check whether there is data left and process it if there is
                    if (count.intValue() + 4 != tldData.length()) {
                        Boolean result = parseEntries(tldData.substring(count.intValue() + 4));
                        step = flowState + 0x19;
                        flowIndex = step % 128;
                        if (step % 2 == 0) {
                            int trap = 10 / 0;
                        }
                        return result;
                    }

                    step = flowState + 0x35;
                    flowIndex = step % 128;
                    return Boolean.TRUE;
                }
            }

            throw new CodedException(4, String.format(Locale.getDefault(), unscramble("")
                    .intern(), tldData));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requires that the given map holds no entries in the range described by the arguments
     *
     * @param existing The map that already exists
     * @param args     The indices arguments to test
     */
    public static void requireNoOverlap(SortedMap<Integer, TreeNode> existing, ErrorArgs args) {
        try {
            int step = flowIndex + 0x45;
            flowState = step % 128;
            boolean overlaps;
            if (step % 2 != 0) {
                overlaps = !existing.subMap(args.getStart(), args.getMinor() << 1).isEmpty();
            } else {
                overlaps = !existing.subMap(args.getStart(), args.getMinor() + 1).isEmpty();
            }
            if (overlaps) {
                throw new RangeError(args);
            }

            step = flowIndex + 0x43;
            flowState = step % 128;
            if (step % 2 != 0) {
                int trap = 24 / 0;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requires that the given map holds at least one entry in the range described by the arguments
     *
     * @param existing The map that already exists
     * @param args     The indices arguments to test
     */
    public static void requireInRange(SortedMap<Integer, TreeNode> existing, ErrorArgs args) {
        try {
            int step = flowIndex + 0x31;
            flowState = step % 128;

            if (existing.subMap(args.getStart(), args.getMinor() + 1).isEmpty()) {
                throw new StatusError(args);
            }

            step = flowState + 0x43;
            flowIndex = step % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Static initialization
     */
    public static void initStatics() {
        seed = 7469725340857605609L;
    }

    /**
     * The parsed entries
     *
     * @return The parsed entries by index
     */
    public NavigableMap<Integer, String> getEntries() {
        int state = flowState;
        int step = state + 0x1d;
        flowIndex = step % 128;

        NavigableMap<Integer, String> result = entries;

        step = state + 0x5f;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    // -- Helpers --------------------------------------------------------------------------------

    /**
     * Rethrows the given throwable without declaring it
     *
     * @param thrown The throwable to rethrow
     * @return Never returns
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
