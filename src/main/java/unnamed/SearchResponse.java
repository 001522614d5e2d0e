/*
 * One page of search results together with its paging metadata.
 */
package unnamed;

import java.util.List;

public final class SearchResponse {
   public PagingState metadata;
   public List<SearchResult> results;
}
