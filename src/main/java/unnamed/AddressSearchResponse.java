package unnamed;

import java.util.List;

public final class AddressSearchResponse {
    public PagingState metadata;
    public List<AddressEntry> results;
}
