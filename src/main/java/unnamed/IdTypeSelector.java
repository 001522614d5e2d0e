package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum IdTypeSelector {
    DEFAULT_INDEX;
    public Object binding;
    public unnamed.IdTypeSelector.Listener listener;

    public void refresh() {
    }

    public interface Listener {
    }

    public interface SelectionListener {
    }
}
