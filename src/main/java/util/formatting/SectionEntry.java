package util.formatting;

/**
 * Written from its callers in util: only the members they use.
 */
public class SectionEntry {

    public SectionEntry(int a0, String a1, util.formatting.SectionEntry.SectionBuilder a2, util.cache.EntryOptions.Flag a3) {}

    /** The section's table: values by key, in the order put; a repeated key keeps its last value. */
    public static class SectionBuilder {
        private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();

        public void put(String a0, Object a1) {
            values.put(a0, a1);
        }
    }
}
