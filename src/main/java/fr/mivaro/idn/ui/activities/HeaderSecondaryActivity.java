package fr.mivaro.idn.ui.activities;

import android.os.Bundle;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.BaseFragment;
import unnamed.NavigableActivity;

/**
 * Shows one page at a time under a secondary header; each page sets the header up through
 * BaseFragment.configureHeader once its view exists.
 */
public class HeaderSecondaryActivity extends NavigableActivity {
    public HeaderSecondary headerSecondary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerSecondary = new HeaderSecondary(this, null);
        initContentView(headerSecondary, BaseFragment.class, f -> f.configureHeader(headerSecondary));
    }

    /** Back in the header goes back like the system button. */
    public void initHeader(HeaderSecondary header) {
        header.setBackButtonVisible(true);
        header.setOnBackButtonClickHandler(this::onBackPressed);
    }

    public void setupHeader(HeaderSecondary header) {
        initHeader(header);
    }

    /** Shows the first page, unless the fragment manager restores it after a recreation. */
    public void showDestination(Routes.Destination destination, Bundle savedInstanceState, Bundle args) {
        if (savedInstanceState == null) {
            Routes.show(this, destination.fragmentClassName, false, args);
        }
    }

    public void showPage(Routes.Destination destination, Bundle savedInstanceState, Bundle args) {
        showDestination(destination, savedInstanceState, args);
    }

    public void initNavigation(Routes.Destination destination, Bundle savedInstanceState, Bundle args) {
        showDestination(destination, savedInstanceState, args);
    }

    public void openDestination(Routes.Destination destination, Bundle savedInstanceState, Bundle args) {
        showDestination(destination, savedInstanceState, args);
    }

    /** Moves to another page; with addToBackStack, back returns to this one. */
    public void navigate(Routes.Destination destination, boolean addToBackStack, Bundle args) {
        Routes.show(this, destination.fragmentClassName, addToBackStack, args);
    }
}
