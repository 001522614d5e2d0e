/*
 * Starts the scan analysis screen, passing the intent's POST_SCAN_SHOULD_SHOW_MANUAL_SCAN flag as
 * a fragment argument. The flag defaults to false when the intent lacks it.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idscananalysis;

import android.os.Bundle;

import unnamed.BaseActivity;

import fr.mivaro.idn.ui.activities.Routes;

public class IdScanAnalysisActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has saved state, so the navigation is not repeated.
        if(savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("POST_SCAN_SHOULD_SHOW_MANUAL_SCAN", getIntent().getBooleanExtra("POST_SCAN_SHOULD_SHOW_MANUAL_SCAN", false));
            navigateTo(Routes.Route.SIGNUP_STEP2_ID_SCAN_ANALYSIS, false, args);
        }
    }
}
