package fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActivationManager;
import unnamed.BirthplaceRepository;
import unnamed.BirthplaceState;
import unnamed.Country;
import unnamed.Event;
import unnamed.IdentityForm;
import unnamed.Response;
import unnamed.SearchResult;

/**
 * Loading, success, country and country-error results each go out on their own Event.
 */
public class PvidBirthplaceViewModel extends BaseViewModel {
  public final Event<Response> loadingEvent = new Event<>();
  public final Event<Response> successEvent = new Event<>();
  public final Event<Country> countryState = new Event<>();
  public final Event<BirthplaceState> countryErrorState = new Event<>();
  public IdentityForm birthplaceData;
  public BirthplaceRepository birthplaceRepository;
  public ActivationManager birthplaceHelper;

  /**
   * Builds the result from the stored birth country and its code; birthplaceData must already be
   * set.
   */
  public final SearchResult getBirthplaceInfo() {
    return new SearchResult(birthplaceData.birthCountry, birthplaceData.birthCountryCode);
  }
}
