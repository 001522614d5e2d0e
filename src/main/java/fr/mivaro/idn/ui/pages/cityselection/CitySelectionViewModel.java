package fr.mivaro.idn.ui.pages.cityselection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.City;
import unnamed.BirthplaceRepository;
import unnamed.SingleLiveEvent;

/**
 * Holds the city selection result; a SingleLiveEvent delivers each value to observers once.
 */
public class CitySelectionViewModel extends BaseViewModel {
    public final SingleLiveEvent<City> cities = new SingleLiveEvent<>();
    public BirthplaceRepository cityUseCase;
}
