package fr.mivaro.idn.ui.activities;

import android.os.Bundle;

import fr.mivaro.idn.ui.components.HeaderTertiary;

import unnamed.NavigableActivity;
import unnamed.TertiaryHeaderFragment;

/**
 * Shows a sub-screen (picker, input) under a tertiary header; the page sets the header up
 * through TertiaryHeaderFragment.configureHeader once its view exists.
 */
public class HeaderTertiaryActivity extends NavigableActivity {
    public HeaderTertiary headerTertiary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerTertiary = new HeaderTertiary(this, null);
        initContentView(headerTertiary, TertiaryHeaderFragment.class, f -> f.configureHeader(headerTertiary));
    }

    /** Shows the page, unless the fragment manager restores it after a recreation. */
    public void showPage(Routes.Destination destination, Bundle savedInstanceState, Bundle args) {
        if (savedInstanceState == null) {
            Routes.show(this, destination.fragmentClassName, false, args);
        }
    }

    public void initNavigation(Routes.Destination destination, Bundle savedInstanceState, Bundle args) {
        showPage(destination, savedInstanceState, args);
    }

    public void navigateTo(Routes.Route route, Bundle savedInstanceState, Bundle args) {
        if (savedInstanceState == null) {
            Routes.show(this, route.fragmentClassName, false, args);
        }
    }
}
