/*
 * Opens the country code selection page in this secondary-header activity and passes on the saved
 * state and the launching intent's extras, which are null when it carried none.
 */
package fr.mivaro.idn.ui.pages.countrycodeselection;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class CountryCodeSelectionActivity extends HeaderSecondaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(Routes.Destination.COUNTRY_CODE_SELECTION, savedInstanceState, getIntent().getExtras());
    }
}
