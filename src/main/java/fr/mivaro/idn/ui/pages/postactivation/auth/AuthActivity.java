package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.ui.components.HeaderPrimary;

import unnamed.NavigableActivity;
import unnamed.PrimaryHeaderFragment;

/**
 * Hosts the answer to an authentication request announced by a push, under the primary header
 * that the step sets up; it returns to the pages after activation with the outcome.
 */
public class AuthActivity extends NavigableActivity {
    public HeaderPrimary headerPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerPrimary = new HeaderPrimary(this, null);
        initContentView(headerPrimary, Fragment.class, f -> {
            // The request page (POST_ACTIVATION_AUTH_REQUEST) has a header of its own.
            headerPrimary.setVisibility(f instanceof PrimaryHeaderFragment ? View.VISIBLE : View.GONE);
            if (f instanceof PrimaryHeaderFragment) {
                ((PrimaryHeaderFragment) f).configureHeader(headerPrimary);
            }
        });
        showStep(StepType.POST_ACTIVATION_AUTH, savedInstanceState, null);
    }
}
