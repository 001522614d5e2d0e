package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AddressListAdapter {
    Object searchTerms = null;

    void applyFilter();

    public interface OnAddressClickListener {
        void onAddressClick(PostOfficeAddress address);
    }
}
