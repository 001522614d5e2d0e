/*
 * Activity that opens the developer menu: once the base class is set up, it shows a
 * DemoMenuFragment through NavigableActivity.showFragment.
 */
package fr.mivaro.idn.ui.pages.demo.devmenu;

import android.os.Bundle;

import unnamed.DemoMenuFragment;
import unnamed.NavigableActivity;

public class DevMenuActivity extends NavigableActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new DemoMenuFragment(), false, false);
    }
}
