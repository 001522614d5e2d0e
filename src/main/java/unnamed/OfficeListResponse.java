package unnamed;

import fr.mivaro.idn.core.entities.PostOffice;

import java.util.List;

public final class OfficeListResponse {
    public PagingState metadata;
    public List<PostOffice> results;
}
