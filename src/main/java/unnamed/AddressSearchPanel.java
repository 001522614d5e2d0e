package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum AddressSearchPanel {
    ID;
    public unnamed.AddressListAdapter adapter;
    public Object binding;
    public unnamed.AddressSearchPanel.Listener listener;

    public interface Listener {
    }
}
