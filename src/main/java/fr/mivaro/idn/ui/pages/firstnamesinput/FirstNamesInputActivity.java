/*
 * Opens the first names input page in this tertiary-header activity and passes the saved state and
 * the intent's extras, which are null when there are none.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderTertiaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class FirstNamesInputActivity extends HeaderTertiaryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(Routes.Destination.FIRST_NAMES_INPUT, savedInstanceState, getIntent().getExtras());
    }
}
