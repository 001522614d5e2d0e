package fr.mivaro.idn.ui.pages.cityselection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.BirthplaceRepository;
import unnamed.Response;
import unnamed.SingleLiveEvent;

/**
 * Holds where the city search stands (loading, the cities found, or the failure); a
 * SingleLiveEvent delivers each value to observers once.
 */
public class CitySelectionViewModel extends BaseViewModel {
    public final SingleLiveEvent<Response> cities = new SingleLiveEvent<>();
    public BirthplaceRepository cityUseCase;
}
