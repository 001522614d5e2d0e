package util.bitset;

/**
 * Written from its callers in util: only the members they use.
 */
public class LoadException extends RuntimeException {

    public interface EntryKind {
        int currentIndex = 0;
        int exclusiveProgressive = 0;
    
        void attach(util.bitset.PackedBits a0);
    }
}
