/*
 * Picks the first screen of the ID-scan step when the activity is created: the scan destination if
 * the camera permission is granted, else the permission destination.
 */
package fr.mivaro.idn.ui.pages.signup.step2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryOverlayActivity;
import fr.mivaro.idn.ui.activities.Routes;

import androidx.core.content.ContextCompat;

public class SignupStep2IdScanActivity extends HeaderSecondaryOverlayActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs on every onCreate, so the choice follows the permission at that moment.
        boolean grantedPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        showDestination(grantedPermission ? Routes.Destination.SIGNUP_STEP2_ID_SCAN : Routes.Destination.SIGNUP_STEP2_ID_SCAN_PERMISSION, savedInstanceState, null);
    }
}
