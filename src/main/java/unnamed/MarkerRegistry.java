package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MarkerRegistry {

    public interface Group {
        Object clickListener = null;
        Object dragListener = null;
        Object infoWindowListener = null;
    }
}
