package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ViewHelper {
    Object animators = null;

    public interface LayoutApi {
    
        Object getLayoutDirection(android.view.View a0);
    }
}
