package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Transformer {

    public interface Step {
    
        Object apply(Object a0);
    
        Object create(unnamed.ComponentSource a0);
    
        void invoke(Object a0);
    }
}
