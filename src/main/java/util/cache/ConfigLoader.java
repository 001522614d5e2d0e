package util.cache;
import java.util.Map;

import unnamed.NamedEntry;
import unnamed.IndexedEntry;
import unnamed.CharTableDecoder;

public class ConfigLoader {

    private static int sequenceSeed;
    private static char[] charTable;
    private static long tableKey;
    private static String decodedText;
    private static int sequenceState;
    private Map<String, NamedEntry> entriesByName;
    private Map<Integer, IndexedEntry> entriesById;

    static {
        sequenceState = 1;
        initCharTable();
        decodedText = decodeString(9736, '\0', 122).intern();
        // Advances the scrambled sequence state
        int i1 = sequenceSeed;
        int i2 = i1 & 0x37;
        int i3 = i2 + (i1 ^ 0x37 | i2);
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void initCharTable() {
        tableKey = 5238777448238024705L;
        char[] cs = new char[9858];
        CharTableDecoder.decode("",
                "ISO-8859-1", cs, 0, 9858);
        charTable = cs;
    }

    // Members its callers use (added from the callers).
    public unnamed.ConfigEntry decodeString(int a0, char a1, int a2) {
        return null;
    }
    // End of the members added from the callers.
}
