package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;

import java.util.List;

/**
 * The home after activation: the partner services the identity was used with.
 */
public final class HomeRepository extends ApiRepository {
    public HomeRepository(IdentityApi2 api, AuthRepository auth) {
        super(api, auth);
    }

    public final List<AffiliatedPartnersResponse.Partner> getAffiliatedPartners() throws UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError {
        return api.getAffiliatedPartners(userId()).partners;
    }
}
