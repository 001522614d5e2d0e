package fr.mivaro.idn.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(headerTertiary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof TertiaryHeaderFragment && f.getId() == CONTAINER_ID) {
                    ((TertiaryHeaderFragment) f).configureHeader(headerTertiary);
                }
            }
        }, false);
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
