/*
 * Opens the country selection page in this secondary-header activity and hands over the saved
 * state and the intent's extras, which are null when the intent carried none.
 */
package fr.mivaro.idn.ui.pages.countryselection;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class CountrySelectionActivity extends HeaderSecondaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(Routes.Destination.COUNTRY_SELECTION, savedInstanceState, getIntent().getExtras());
    }
}
