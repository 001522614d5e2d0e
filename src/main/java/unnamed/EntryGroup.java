package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface EntryGroup {

    public interface Option {
    
        public static Object valueOf(String a0) {
            return null;
        }
    }
}
