package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;

import java.util.List;

/**
 * The places of birth the user picks from: cities (in France) and countries.
 */
public final class BirthplaceRepository extends ApiRepository {
    public BirthplaceRepository(IdentityApi2 api, AuthRepository auth) {
        super(api, auth);
    }

    public final List<City> searchCities(String label) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        tokenRefresher.refreshIfExpired();
        return api.getCities(label);
    }

    public final List<SearchResult> getCountries(String label) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        tokenRefresher.refreshIfExpired();
        return api.getNationalities(label);
    }
}
