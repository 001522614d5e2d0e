package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface InputContentWrapper {
    Object impl = null;

    public interface Impl {
    
        Object getContentUri();
    
        Object getLinkUri();
    }
}
