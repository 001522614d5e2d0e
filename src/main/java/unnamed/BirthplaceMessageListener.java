package unnamed;

import kotlin.Unit;

/**
 * The birth country picked for the birthplace step: a new country clears the city given for the
 * former one, and the form shows the department picker (France) or the free-text city.
 */
public final class BirthplaceMessageListener implements DialogListener<Country, Unit> {
    public final BirthplaceFragment fragment;

    public BirthplaceMessageListener(BirthplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Country country) {
        SignupFlowState state = fragment.viewModel.signupFlowState;
        if (state.birthCountry == null || !country.label.equals(state.birthCountry.label)) {
            state.birthCity = null;
            state.birthPlace = null;
        }
        state.birthCountry = country;
        fragment.bindBirthplace();
        return Unit.INSTANCE;
    }
}
