package util.formatting;

/**
 * Written from its callers in util: only the members they use.
 */
public class SectionEntry {

    public SectionEntry(int a0, String a1, util.formatting.SectionEntry.SectionBuilder a2, util.cache.EntryOptions.Flag a3) {}

    public static class SectionBuilder {
    
        public void put(String a0, Object a1) {
        }
    }
}
