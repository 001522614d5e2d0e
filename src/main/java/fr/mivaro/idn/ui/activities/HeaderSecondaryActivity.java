package fr.mivaro.idn.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(buildContent(headerSecondary, container));
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof BaseFragment && f.getId() == CONTAINER_ID) {
                    ((BaseFragment) f).configureHeader(headerSecondary);
                }
            }
        }, false);
    }

    /** The header above the page. */
    public View buildContent(View header, View container) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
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
