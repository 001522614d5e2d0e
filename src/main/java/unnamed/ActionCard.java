package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ActionCard {

    public interface Listener {
    }
}
