package fr.mivaro.idn.v3.ui.modules.auth;

import android.os.Bundle;

import fr.mivaro.idn.R;

import util.base.BaseActivity;

public class AuthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activ_auth);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // screen, and opening it again would stack a duplicate.
        if (savedInstanceState == null) {
            // First time, we set the auth input screen as the default screen
            openScreen(Screen.AUTH_INPUT, false);
        }
    }

    /**
     * @return The id of the fragment container
     */
    @Override
    protected int getFragmentContainerId() {
        return R.id.fragmentContainerView;
    }
}
