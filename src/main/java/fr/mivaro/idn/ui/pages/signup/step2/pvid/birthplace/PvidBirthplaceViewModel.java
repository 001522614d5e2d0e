package fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActivationManager;
import unnamed.BirthplaceRepository;
import unnamed.BirthplaceState;
import unnamed.Event;
import unnamed.IdentityForm;
import unnamed.Response;
import unnamed.SearchResult;
import unnamed.SignupRepository;

/**
 * Loading, success, country and country-error results each go out on their own Event.
 */
public class PvidBirthplaceViewModel extends BaseViewModel {
  public final Event<Response> loadingEvent = new Event<>();
  public final Event<Response> successEvent = new Event<>();
  public final Event<Response> countryState = new Event<>();
  public final Event<BirthplaceState> countryErrorState = new Event<>();
  public IdentityForm birthplaceData;
  public BirthplaceRepository birthplaceRepository;
  public ActivationManager birthplaceHelper;
  public SignupRepository repository;

  /**
   * Builds the result from the stored birth country and its code; birthplaceData must already be
   * set.
   */
  public final SearchResult getBirthplaceInfo() {
    return new SearchResult(birthplaceData.birthCountry, birthplaceData.birthCountryCode);
  }

  /** Looks up the country of the given label; the matches go out on successEvent. */
  public final void loadCountries(String label) {
    try {
      successEvent.post(Response.success(birthplaceRepository.getCountries(label)));
    } catch (Exception e) {
      successEvent.post(Response.failure(e));
    }
  }

  /**
   * Accepts the identity the video read, with the birthplace, then reads the user again for the
   * router; the result goes out on loadingEvent.
   */
  public final void submitBirthplace() {
    try {
      birthplaceHelper.submitDecision(accountRepository.registrationForm.seresId, "accepted", birthplaceData);
      repository.refreshUser();
      loadingEvent.post(Response.success());
    } catch (Exception e) {
      loadingEvent.post(Response.failure(e));
    }
  }

  /** Looks up the French cities of the given name; the matches go out on countryState. */
  public final void searchCities(String label) {
    try {
      countryState.post(Response.success(birthplaceRepository.searchCities(label)));
    } catch (Exception e) {
      countryState.post(Response.failure(e));
    }
  }
}
