/*
 * Holds where the country search stands, as Response values that the SingleLiveEvent hands to
 * observers once each, next to the repository field countryUseCase.
 */
package fr.mivaro.idn.ui.pages.countryselection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.BirthplaceRepository;
import unnamed.Response;
import unnamed.SingleLiveEvent;

public class CountrySelectionViewModel extends BaseViewModel {

    public final SingleLiveEvent<Response> countries = new SingleLiveEvent<>();
    public BirthplaceRepository countryUseCase;
}
