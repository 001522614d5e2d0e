/*
 * Holds one page of city results together with its paging metadata.
 */
package unnamed;

import java.util.List;

public final class SearchResponse2 {
    public PagingState metadata;

    public List<City> results;
}
