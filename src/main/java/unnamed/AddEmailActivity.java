package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;
import fr.mivaro.idn.ui.OnboardingActivity;

/**
 * Opened by the "change e-mail" link of the e-mail verification. The address is the one of the
 * partner account the user signed in with, so another address is given by signing in with the
 * account that holds it.
 */
public final class AddEmailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);
        findViewById(R.id.add_email_login_button).setOnClickListener(view ->
                Navigator.openLoginPage(this, OnboardingActivity.loginUrl()));
    }
}
