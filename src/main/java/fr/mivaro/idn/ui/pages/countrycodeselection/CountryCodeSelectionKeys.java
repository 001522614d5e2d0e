package fr.mivaro.idn.ui.pages.countrycodeselection;

/**
 * Keys of the country code picker's result.
 */
public final class CountryCodeSelectionKeys {
    public static final String RESULT_KEY = "fr.mivaro.idn.ui.pages.countrycodeselection.RESULT_KEY";
    public static final String SELECTED_COUNTRY_CODE = "fr.mivaro.idn.ui.pages.countrycodeselection.SELECTED_COUNTRY_CODE";

    private CountryCodeSelectionKeys() {
    }
}
