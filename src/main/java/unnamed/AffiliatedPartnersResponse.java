package unnamed;

import java.util.List;

/**
 * GET /users/{id}/affiliatedPartners: the partner services the identity was used with.
 */
public final class AffiliatedPartnersResponse {
    public List<Partner> partners;

    public static final class Partner {
        public String id;
        public String name;
        public String url;
        public String lastUsage;
    }
}
