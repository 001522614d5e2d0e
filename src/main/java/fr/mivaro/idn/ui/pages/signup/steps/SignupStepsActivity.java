/*
 * Activity that, once the base class is set up, shows the SIGNUP_STEPS route through the inherited
 * showDestination, passing the saved state and no arguments.
 */
package fr.mivaro.idn.ui.pages.signup.steps;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class SignupStepsActivity extends HeaderSecondaryActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showDestination(Routes.Destination.SIGNUP_STEPS, savedInstanceState, null);
  }
}
