package unnamed;

import kotlin.Unit;

/**
 * The birth town picked on the PVID birthplace step, kept for the submit. Kind 1 comes from the
 * list of towns bearing the PVID town's name, kind 2 from the town search opened when none was
 * found, where the picked town's name replaces the one read by PVID.
 */
public final class PvidBirthplaceCityListener implements DialogListener<City, Unit> {
    public final PvidBirthplaceFragment fragment;
    public final int kind;

    public PvidBirthplaceCityListener(PvidBirthplaceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(City city) {
        fragment.selectedItem = city;
        if (kind == 2) {
            fragment.viewModel.birthplaceData.birthCity = city.label;
        }
        fragment.view.setSelectedCity(city);
        return Unit.INSTANCE;
    }
}
