package unnamed;

import kotlin.Unit;

/**
 * The birth country picked on the PVID birthplace step: it is kept on the form being confirmed,
 * then the view clears the former town and shows the town search (France) or the free-text town.
 */
public final class BirthplaceCallback implements DialogListener<Country, Unit> {
    public final PvidBirthplaceFragment fragment;

    public BirthplaceCallback(PvidBirthplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Country country) {
        IdentityForm form = fragment.viewModel.birthplaceData;
        form.birthCountry = country.label;
        form.birthCountryCode = country.uuid;
        SearchResult selected = new SearchResult();
        selected.label = country.label;
        selected.uuid = country.uuid;
        fragment.view.setSelectedCountry(selected);
        fragment.view.updateSubmitState();
        return Unit.INSTANCE;
    }
}
