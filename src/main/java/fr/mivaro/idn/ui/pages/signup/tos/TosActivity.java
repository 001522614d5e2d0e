/*
 * Activity that only shows the SIGNUP_TOS route through the inherited showDestination, passing the
 * saved state and no arguments.
 */
package fr.mivaro.idn.ui.pages.signup.tos;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.activities.Routes;

public class TosActivity extends HeaderSecondaryActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showDestination(Routes.Destination.SIGNUP_TOS, savedInstanceState, null);
  }
}
