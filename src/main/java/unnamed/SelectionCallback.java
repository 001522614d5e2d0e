package unnamed;

import fr.mivaro.idn.ui.components.SelectButton;

import kotlin.Unit;

/**
 * Receives the nationality picked in the country dialog and shows it in the identity form. The
 * tag keeps the label with the ISO 3 code, as the form reads them back on submit.
 */
public final class SelectionCallback implements DialogListener<Country, Unit> {
    public final IdInfosInputFragment fragment;

    public SelectionCallback(IdInfosInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Country country) {
        SelectButton nationalityInput = fragment.binding.views.nationalityInput;
        nationalityInput.setValue(country.label);
        nationalityInput.setTag(new SearchResult(country.label, country.codeiso3));
        return Unit.INSTANCE;
    }
}
