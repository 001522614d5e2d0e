/*
 * Builds two lookup tables from JSON-style configuration text: entries keyed by name and groups of
 * those entries keyed by integer id. The text comes either from a caller's stream (loadStream) or
 * from a built-in text decoded once in the static initializer (loadSource). Both run the same
 * order: parse entries without a shared section table, build that table, parse the entries again
 * with it, then parse groups if their node exists. Every node key the loader looks up is produced
 * by decodeString from the static character buffer, so that buffer must be filled before any
 * decoding. The static counters seed and index are shared by all instances and rewritten as a side
 * effect of almost every call.
 */
package util.cache;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import unnamed.SecureString;
import unnamed.EntryGroup;
import unnamed.IntMath;
import unnamed.CharTableDecoder;

import util.formatting.BinaryInputFormat;
import util.formatting.DecimalDataFormat;
import util.formatting.DigitInputFormat;
import util.formatting.FlagEntry;
import util.formatting.ListEntry;
import util.formatting.SectionEntry;
import util.formatting.SetEntry;
import util.formatting.TextEntry;
import util.formatting.ValueEntry;
import util.sdk.core.json.ConfigException;
import util.sdk.core.json.ConfigList;
import util.sdk.core.json.ConfigNode;

/**
 * Each load call replaces both maps with new empty HashMaps, so loading twice discards the first
 * result instead of merging it.
 */
public class ConfigLoader {

    // seed and index are mixing counters updated on every call; decodeString picks its branch from their parity.
    private static int seed;
    /**
     * Source table for decodeString, 9858 chars long; every string is a slice of it, for example
     * the built-in text at offset 122 with length 9736 ends exactly at 9858.
     */
    private static char[] charBuffer;
    /**
     * Multiplied by the character position inside decodeString; after the result is cast to char,
     * only its low 16 bits affect the output.
     */
    private static long keyMask;
    /**
     * The built-in configuration text that loadSource parses; it is decoded and interned once when
     * the class loads.
     */
    private static String sourceText;
    private static int index;

    /**
     * Filled by parseEntries and read by parseGroups, so entries must be parsed before groups can
     * resolve their member names; null until a load method runs.
     */
    private Map<String, SecureString> entriesByName;
    /**
     * Filled only by parseGroups; it stays an empty map after a load whose root has no groups
     * node.
     */
    private Map<Integer, EntryGroup> entriesById;

    static {
        // Gives decodeString a known starting counter: from index 1 it computes 24, then 63, and
        // the loop value 63+63=126 is even, so the first decode takes the XOR path.
        index = 1;
        // Must run before the next line because decodeString reads charBuffer and keyMask, which
        // are set only here.
        initCharTable();
        // A zero key leaves each XOR unchanged, so each char here depends only on the buffer value
        // and its position.
        sourceText = decodeString(9736, '\0', 122).intern();
        // Advances the scrambled sequence state
        int i1 = seed;
        int i2 = i1 & 0x37;
        int i3 = i2 + (i1 ^ 0x37 | i2);
        // Reduces the mixed value to the same 0..127 window that the other counter updates use.
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Allocates the full table, has CharTableDecoder fill all 9858 slots from the given text as
     * ISO-8859-1, and only then publishes it to charBuffer. Calling it again resets keyMask and
     * replaces the buffer.
     */
    public static void initCharTable() {
        keyMask = 5238777448238024705L;
        char[] cs = new char[9858];
        CharTableDecoder.decode("",
                "ISO-8859-1", cs, 0, 9858);
        charBuffer = cs;
    }

    /**
     * Copies length chars starting at offset in charBuffer and transforms each one using its
     * position and the key. The branch depends on the parity of index+63. index does not change
     * inside the loop, so every character takes the same branch as the first. Both counters are
     * left changed for later calls.
     */
    private static String decodeString(int length, char key, int offset) {
        int tmp = index + 23;
        int mixed = seed = tmp % 128;
        int parity = tmp % 2;
        char[] cs = new char[length];
        tmp = mixed + 39;
        index = tmp % 128;
        parity = tmp % 2;
        int i = 0;
        // The loop runs once per output char only on the even path; cs has exactly length slots.
        while (i < length) {
            tmp = index + 63;
            seed = tmp % 128;
            if (tmp % 2 == 0) {
                // At position 0 the product with keyMask is 0, so the first char is just
                // charBuffer[offset] XOR key.
                cs[i] = (char) (int) (charBuffer[offset + i] ^ i * keyMask ^ key);
                i++;
                continue;
            }
            cs[i] = (char) (int) (charBuffer[offset << i] & i % keyMask | key);
            i += 79;
        }
        return new String(cs);
    }

    /**
     * Returns the field itself rather than a copy, so callers share the loader's live map. It is
     * null before any load, and reading it still advances index.
     */
    public Map<String, SecureString> getEntriesByName() {
        int current = seed;
        int tmp = current + 108 - 1;
        index = tmp % 128;
        int parity = tmp % 2;
        Map<String, SecureString> map = entriesByName;
        tmp = (current & ~0x1b | ~current & 0x1b) + ((current & 0x1b) << 1);
        index = tmp % 128;
        parity = tmp % 2;
        return map;
    }

    /**
     * The entries are parsed twice so that SECTION entries which refer to the shared table can be
     * built after that table exists. The first pass stores them with a null table, and the second
     * pass overwrites each name with a new entry. The stream is read completely before any
     * parsing.
     */
    public void loadStream(InputStream stream) throws ConfigException {
        entriesById = new HashMap<>();
        entriesByName = new HashMap<>();
        // Line terminators are dropped, so the input lines "a" and "b" become the single text
        // "ab".
        String text = readAll(stream);
        ConfigNode root = new ConfigNode(text);
        // First pass: SECTION entries that point at the shared table receive null here.
        parseEntries(root.getNode(decodeString(10, '\0', 0).intern()), null);
        // The shared table node is looked up with the same decoded key that SECTION entries
        // compare against to mean "use the shared table".
        SectionEntry.SectionBuilder table = buildTable(root.getNode(decodeString(10, '\0', 10).intern()));
        // Second pass with the real table: each put replaces the entry of the same name from the
        // first pass.
        parseEntries(root.getNode(decodeString(10, '\0', 0).intern()), table);
        // Groups are optional and are handled last, because parseGroups resolves member names
        // through entriesByName.
        ConfigNode groups = root.getNode(decodeString(9, '\u9460', 20).intern());
        if (groups != null) {
            int tmp = seed + 66 - 1;
            index = tmp % 128;
            int parity = tmp % 2;
            parseGroups(groups);
            int current = index;
            tmp = IntMath.combine(current & 0x16, current | 0x16, 0, 1);
            seed = tmp % 128;
            parity = tmp % 2;
        }
        int current = seed;
        int tmp = ((current | 0x5b) << 1) - (current ^ 0x5b);
        index = tmp % 128;
        int parity = tmp % 2;
    }

    /**
     * Copies every key of the node, with its string value, into a new SectionBuilder and returns
     * the builder once the keys run out. The path through the method depends on the parity of the
     * shared counters, which are advanced as it goes.
     */
    private SectionEntry.SectionBuilder buildTable(ConfigNode node) {
        int current = index;
        int masked = current & 0x67;
        int tmp = (~masked & (current | 0x67)) + (masked << 1);
        seed = tmp % 128;
        if (tmp % 2 == 0) {
            // An absent table node yields null, which becomes the table passed to SECTION entries.
            if (node == null) {
                tmp = (current ^ 0x46) + ((current & 0x46) << 1) - 1;
                seed = tmp % 128;
                if (tmp % 2 == 0) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            SectionEntry.SectionBuilder builder = new SectionEntry.SectionBuilder();
            // Keys come from a raw Enumeration and are cast to String, so a non-String key fails
            // with ClassCastException.
            Enumeration keys = node.keys();
            current = index;
            int left = (current | 0x5b) << 1;
            int right = -(~current & 0x5b | current & ~0x5b);
            tmp = ((left | right) << 1) - (right ^ left);
            seed = tmp % 128;
            int parity = tmp % 2;
            while (true) {
                if (!keys.hasMoreElements()) {
                    current = seed;
                    left = (current ^ 0x45 | current & 0x45) << 1;
                    right = -(~current & 0x45 | current & ~0x45);
                    tmp = (left & right) + (right | left);
                    index = tmp % 128;
                    parity = tmp % 2;
                    return builder;
                }
                current = index;
                int flipped = current ^ 0x1b;
                tmp = ((current & 0x1b | flipped) << 1) - flipped;
                seed = tmp % 128;
                if (tmp % 2 == 0) {
                    String key = (String) keys.nextElement();
                    // A repeated key would overwrite the earlier value only if SectionBuilder.put
                    // replaces existing keys.
                    builder.put(key, node.getString(key));
                    continue;
                }
                String key = (String) keys.nextElement();
                builder.put(key, node.getString(key));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Joins all lines of the stream without separators. Any Throwable, including an IOException
     * from readLine, is passed on unchanged through sneakyThrow even though the method declares no
     * checked exceptions.
     */
    private String readAll(InputStream stream) {
        try {
            StringBuilder builder = new StringBuilder();
            // No charset is given, so bytes are decoded with the platform default charset.
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            int current = seed;
            int flipped = current ^ 0x31;
            int carry = -(-((current & 0x31) << 1));
            int tmp = ((flipped | carry) << 1) - (carry ^ flipped);
            index = tmp % 128;
            int parity = tmp % 2;
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    current = seed;
                    flipped = current & ~0x53 | ~current & 0x53;
                    carry = -(-((current & 0x53) << 1));
                    tmp = (flipped ^ carry) + ((carry & flipped) << 1);
                    index = tmp % 128;
                    parity = tmp % 2;
                    builder.append(line);
                    current = seed;
                    tmp = ((current | 0x1b) << 1) - (~current & 0x1b | current & ~0x1b);
                    index = tmp % 128;
                    parity = tmp % 2;
                    continue;
                }
                String text = builder.toString();
                tmp = index + 33 - 1;
                tmp = ((tmp | 0xffffffff) << 1) - ~tmp;
                seed = tmp % 128;
                if (tmp % 2 == 0) {
                    return text;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Lets the checked IOException escape to callers of loadStream without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The same sequence as loadStream, applied to the built-in sourceText instead of a stream, so
     * no I/O takes place.
     */
    public void loadSource() throws ConfigException {
        entriesById = new HashMap<>();
        entriesByName = new HashMap<>();
        // sourceText is set in the static initializer, so it is always available here.
        ConfigNode root = new ConfigNode(sourceText);
        parseEntries(root.getNode(decodeString(10, '\0', 0).intern()), null);
        SectionEntry.SectionBuilder table = buildTable(root.getNode(decodeString(10, '\0', 10).intern()));
        parseEntries(root.getNode(decodeString(10, '\0', 0).intern()), table);
        ConfigNode groups = root.getNode(decodeString(9, '\u9460', 20).intern());
        if (groups != null) {
            int tmp = seed + 32;
            tmp = ~tmp + ((tmp & ~0) << 1);
            index = tmp % 128;
            int parity = tmp % 2;
            parseGroups(groups);
            int current = index;
            int flipped = current & ~0x15 | ~current & 0x15;
            int carry = (current & 0x15) << 1;
            tmp = ((flipped | carry) << 1) - (carry ^ flipped);
            seed = tmp % 128;
            parity = tmp % 2;
        }
        int current = seed;
        int tmp = (current ^ 0x51) + ((current & 0x51) << 1);
        index = tmp % 128;
        int parity = tmp % 2;
    }

    /**
     * Returns the live field rather than a copy. It is null before any load and empty after a load
     * that had no groups node.
     */
    public Map<Integer, EntryGroup> getEntriesById() {
        int current = index;
        int tmp = (current & 0x61) + (current | 0x61);
        seed = tmp % 128;
        Map<Integer, EntryGroup> map;
        if (tmp % 2 != 0) {
            map = entriesById;
            try {
                int failure = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            map = entriesById;
        }
        return map;
    }

    /**
     * For each child key of the node, reads a hex id, a type and the optional min, max and flag
     * values, builds the matching entry subclass and stores it under the key name. SECTION entries
     * fall back to the table argument, which is null on the first pass from the load methods.
     */
    private void parseEntries(ConfigNode node, SectionEntry.SectionBuilder table) {
        int current = index;
        int tmp = ((current | 6) << 1) - (current ^ 6);
        // minValue defaults to -1 and is reset after each entry, so one entry's minimum never
        // carries over to the next.
        int minValue = -1;
        tmp = ((tmp | 0xffffffff) << 1) - ~tmp;
        seed = tmp % 128;
        if (tmp % 2 == 0) {
            Enumeration keys = node.keys();
            current = index;
            int masked = current & 0xd;
            int flipped = (current | 0xd) & ~masked;
            int carry = -(-(masked << 1));
            tmp = (flipped & carry) + (flipped | carry);
            seed = tmp % 128;
            int parity = tmp % 2;
            // Walks the child keys in the order the node's Enumeration gives them.
            while (keys.hasMoreElements()) {
                current = seed;
                masked = current & 0x5f;
                carry = -(-(current ^ 0x5f | masked));
                tmp = ((masked | carry) << 1) - (carry ^ masked);
                index = tmp % 128;
                parity = tmp % 2;
                String name = (String) keys.nextElement();
                ConfigNode entryNode = node.getNode(name);
                // The id is parsed in base 16, so "1f" becomes 31; a missing or non-hex value
                // makes parseInt throw NumberFormatException.
                int id = Integer.parseInt((String) entryNode.get(decodeString(3, '\0', 29).intern()), 16);
                // The type text must match a SecureString.Type constant exactly, including case.
                // Otherwise valueOf throws IllegalArgumentException.
                SecureString.Type type = SecureString.Type.valueOf((String) entryNode.get(decodeString(4, '\0', 32).intern()));
                // The minimum is optional; without it minValue stays -1.
                if (!entryNode.has(decodeString(10, '\0', 36).intern())) {
                    current = seed;
                    tmp = ((current | 0x77) << 1) - (current ^ 0x77);
                    index = tmp % 128;
                    parity = tmp % 2;
                } else {
                    tmp = index + 46 - 1;
                    seed = tmp % 128;
                    parity = tmp % 2;
                    minValue = entryNode.getInt(decodeString(10, '\0', 36).intern());
                    current = seed;
                    masked = current & 0x37;
                    carry = -(-(current ^ 0x37 | masked));
                    tmp = ((masked | carry) << 1) - (carry ^ masked);
                    index = tmp % 128;
                    parity = tmp % 2;
                }
                int maxValue;
                // The maximum is optional as well and defaults to -1 when the key is absent.
                if (!entryNode.has(decodeString(10, '\ueb0c', 46).intern())) {
                    current = seed;
                    tmp = IntMath.combine(current & 0x32, 0x32 | current, 0, 1);
                    index = tmp % 128;
                    parity = tmp % 2;
                    maxValue = -1;
                } else {
                    current = seed;
                    masked = current & 0x47;
                    flipped = current ^ 0x47 | masked;
                    tmp = ((masked | flipped) << 1) - (flipped ^ masked);
                    index = tmp % 128;
                    parity = tmp % 2;
                    maxValue = entryNode.getInt(decodeString(10, '\ueb0c', 46).intern());
                    current = index;
                    tmp = (current ^ 0x5d) + ((current & 0x5d) << 1);
                    seed = tmp % 128;
                    parity = tmp % 2;
                }
                // The flag is ENABLED only when its key is present and its boolean value is true;
                // an absent key or a false value both leave DISABLED.
                EntryOptions.Flag flag = EntryOptions.Flag.DISABLED;
                if (entryNode.has(decodeString(3, '\u14d2', 56).intern())) {
                    current = seed;
                    tmp = (current ^ 0x4f) - ~-(-((current & 0x4f) << 1)) - 1;
                    index = tmp % 128;
                    parity = tmp % 2;
                    if (entryNode.getBoolean(decodeString(3, '\u14d2', 56).intern())) {
                        tmp = index + 86;
                        tmp = ~tmp + ((tmp & ~0) << 1);
                        seed = tmp % 128;
                        parity = tmp % 2;
                        flag = EntryOptions.Flag.ENABLED;
                        current = index;
                        masked = current & 0xb;
                        carry = -(-(current ^ 0xb | masked));
                        tmp = (masked ^ carry) + ((carry & masked) << 1);
                        seed = tmp % 128;
                        parity = tmp % 2;
                    }
                }
                BaseEntry entry;
                TextEntry textEntry;
                // TEXT, DECIMAL, DIGIT and VALUE take id, name, min, max and flag. BINARY and FLAG
                // take only id and name. LIST takes only the name, SET takes name, min and max,
                // and SECTION takes id, name, a table and the flag.
                switch (type) {
                    case TEXT:
                        {
                            textEntry = new TextEntry(id, name, minValue, maxValue, flag);
                            current = index;
                            tmp = ((current | 8) << 1) - (current ^ 8) - 1;
                            entry = textEntry;
                            seed = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    case DECIMAL:
                        {
                            textEntry = new DecimalDataFormat(id, name, minValue, maxValue, flag);
                            current = index;
                            int left = (current ^ 0x15 | current & 0x15) << 1;
                            int right = -(~current & 0x15 | current & ~0x15);
                            tmp = (left ^ right) + ((right & left) << 1);
                            seed = tmp % 128;
                            parity = tmp % 2;
                            entry = textEntry;
                            break;
                        }
                    case DIGIT:
                        {
                            textEntry = new DigitInputFormat(id, name, minValue, maxValue, flag);
                            tmp = index + 71 - 1;
                            tmp = (tmp & ~0) + (tmp | 0xffffffff);
                            entry = textEntry;
                            seed = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    case VALUE:
                        {
                            textEntry = new ValueEntry(id, name, minValue, maxValue, flag);
                            current = seed;
                            tmp = ((current | 0x30) << 1) - (current ^ 0x30) - 1;
                            index = tmp % 128;
                            parity = tmp % 2;
                            entry = textEntry;
                            break;
                        }
                    case SECTION:
                        {
                            // A SECTION value is either a nested node, which gets its own table
                            // from buildTable, or the same string used as the key of the shared
                            // table node, which selects the table argument.
                            Object value = entryNode.get(decodeString(14, '\0', 59).intern());
                            if (value instanceof ConfigNode) {
                                SectionEntry section = new SectionEntry(id, name, buildTable((ConfigNode) entryNode.get(decodeString(14, '\0', 59).intern())), flag);
                                current = index;
                                tmp = (current & 0x35) + (current | 0x35);
                                seed = tmp % 128;
                                parity = tmp % 2;
                                entry = section;
                                break;
                            }
                            // The comparison uses the same decodeString arguments as the shared
                            // table key in the load methods; any other value is rejected with
                            // InvalidConfigException.
                            if (!value.equals(decodeString(10, '\0', 10).intern())) {
                                throw new InvalidConfigException(decodeString(24, '\0', 73).intern());
                            }
                            // On the first pass this table is null; the second pass replaces the
                            // entry with one that holds the built table.
                            entry = new SectionEntry(id, name, table, flag);
                            tmp = index + 73;
                            seed = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    case BINARY:
                        {
                            entry = new BinaryInputFormat(id, name);
                            tmp = seed + 76 - 1;
                            index = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    case FLAG:
                        {
                            entry = new FlagEntry(id, name);
                            current = seed;
                            tmp = ((current | 0x5e) << 1) - (current ^ 0x5e) - 1;
                            index = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    case LIST:
                        {
                            entry = new ListEntry(name);
                            current = seed;
                            tmp = (current & ~0x3d | ~current & 0x3d) - ~((current & 0x3d) << 1) - 1;
                            index = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    case SET:
                        {
                            entry = new SetEntry(name, minValue, maxValue);
                            current = index;
                            tmp = (current & 0x6b) - ~(current | 0x6b) - 1;
                            seed = tmp % 128;
                            parity = tmp % 2;
                            break;
                        }
                    default:
                        // This case is reached only for a Type constant not listed above, because
                        // an unknown type name already fails in valueOf.
                        throw new IllegalArgumentException(decodeString(25, '\0', 97).intern() + type);
                }
                // put replaces any entry with the same name, which is how the second pass
                // overrides the first.
                entriesByName.put(name, entry);
                tmp = seed + 48;
                tmp = (tmp & ~0) + (tmp | 0xffffffff);
                index = tmp % 128;
                parity = tmp % 2;
                minValue = -1;
            }
            current = seed;
            tmp = (current ^ 0x74) + ((current & 0x74) << 1) - 1;
            index = tmp % 128;
            parity = tmp % 2;
            return;
        }
        node.keys();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each key is a decimal group id whose value is a list. Element 0 holds entry names and
     * element 1 holds option names. The names are resolved through entriesByName, the options
     * through EntryGroup.Option.valueOf, and the result is stored as a BasicEntryGroup under the
     * id.
     */
    private void parseGroups(ConfigNode node) {
        int current = seed;
        int masked = current & 0x5d;
        int tmp = masked - ~(current ^ 0x5d | masked) - 1;
        index = tmp % 128;
        int parity = tmp % 2;
        Enumeration keys = node.keys();
        current = seed;
        masked = current & 0x23;
        int left = (current ^ 0x23 | masked) << 1;
        int right = -((current | 0x23) & ~masked);
        tmp = ((left | right) << 1) - (right ^ left);
        index = tmp % 128;
        parity = tmp % 2;
        while (true) {
            boolean hasMoreElements = keys.hasMoreElements();
            // The option index is declared inside the outer loop, so it starts at 0 again for each
            // group.
            int optionIndex = 0;
            if (hasMoreElements) {
                String key = (String) keys.nextElement();
                ConfigList group = node.getList(key);
                ConfigList entryNames = (ConfigList) group.get(0);
                ArrayList list = new ArrayList<>();
                current = seed;
                left = (current ^ 9 | current & 9) << 1;
                right = -(~current & 9 | current & ~9);
                tmp = (left & right) + (right | left);
                index = tmp % 128;
                parity = tmp % 2;
                int entryIndex = 0;
                while (entryIndex < entryNames.length()) {
                    current = index;
                    masked = current & 0x59;
                    tmp = masked + (current ^ 0x59 | masked);
                    seed = tmp % 128;
                    if (tmp % 2 == 0) {
                        String entryName = entryNames.getString(entryIndex);
                        // HashMap.get returns null for a name that was never parsed, so the group
                        // list then holds a null in that position.
                        list.add(entriesByName.get(entryName));
                        masked = entryIndex & ~0x38;
                        left = (entryIndex ^ 0xffffffc7 | masked) << 1;
                        right = -((entryIndex | 0xffffffc7) & ~masked);
                        tmp = ((left | right) << 1) - (right ^ left);
                        masked = tmp & 0x3a;
                        entryIndex = masked + (tmp ^ 0x3a | masked);
                    } else {
                        String entryName = entryNames.getString(entryIndex);
                        list.add(entriesByName.get(entryName));
                        masked = entryIndex & 0x7f;
                        entryIndex = ((entryIndex | 0x7f) & ~masked) - ~-(-(masked << 1)) - 1;
                    }
                    current = seed;
                    left = current ^ 0x3d;
                    tmp = ((current & 0x3d | left) << 1) - left;
                    index = tmp % 128;
                    parity = tmp % 2;
                }
                ConfigList optionNames = (ConfigList) group.get(1);
                // Starts empty; with EnumSet, an option named twice counts once.
                EnumSet set = EnumSet.noneOf(EntryGroup.Option.class);
                current = index;
                int flipped = current ^ 0x1f;
                left = (current & 0x1f | flipped) << 1;
                right = -flipped;
                tmp = ((left | right) << 1) - (left ^ right);
                seed = tmp % 128;
                parity = tmp % 2;
                while (optionIndex < optionNames.length()) {
                    current = index;
                    tmp = (current ^ 0x43) + ((current & 0x43) << 1);
                    seed = tmp % 128;
                    parity = tmp % 2;
                    // Option names must match an EntryGroup.Option constant exactly, or valueOf
                    // throws IllegalArgumentException.
                    set.add(EntryGroup.Option.valueOf(optionNames.getString(optionIndex)));
                    optionIndex++;
                    current = seed;
                    masked = current & 0x63;
                    tmp = masked - ~(current ^ 0x63 | masked) - 1;
                    index = tmp % 128;
                    parity = tmp % 2;
                }
                // Group ids are parsed as decimal, unlike entry ids, which are hex: "10" here is
                // 10, but as an entry id it would be 16.
                int id = Integer.parseInt(key);
                BasicEntryGroup entryGroup = new BasicEntryGroup(id, list, set);
                // A repeated group id replaces the earlier group.
                entriesById.put(id, entryGroup);
                tmp = seed + 80 - 1;
                index = tmp % 128;
                parity = tmp % 2;
                continue;
            }
            current = index;
            masked = current & 0x15;
            left = (current | 0x15) & ~masked;
            right = -(-(masked << 1));
            tmp = ((left | right) << 1) - (left ^ right);
            seed = tmp % 128;
            if (tmp % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original Throwable
        // propagates unchanged. The RuntimeException return type is never actually returned; it
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Unchecked, so parseEntries and both load methods can throw it without declaring it; it
     * reports a SECTION value that is neither a node nor the shared-table marker.
     */
    public static class InvalidConfigException extends RuntimeException {
        public InvalidConfigException(String message) {
            super(message);
        }
    }

    // Members its callers use (added from the callers).
    public static Object BINARY;
    public static Object DECIMAL;
    public static Object DIGIT;
    public static Object FLAG;
    public static Object LIST;
    public static Object SECTION;
    public static Object SET;
    public static Object TEXT;
    public static Object VALUE;
    // End of the members added from the callers.
}
