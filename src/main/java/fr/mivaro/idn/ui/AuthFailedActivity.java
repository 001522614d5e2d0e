/*
 * Shows the screen reached after an authentication request fails, and records the screen view and
 * button presses. One button opens a fixed account password page through Navigator, another opens
 * the account-blocking flow, and the back action returns home.
 */
package fr.mivaro.idn.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;

import util.tracking.AuthFailedTracker;

public class AuthFailedActivity extends ScreenActivity {

    private AuthFailedTracker authTracker = new AuthFailedTracker();

    public AuthFailedActivity() {
        super(-1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_failed_content);

        authTracker.trackScreenView();

        Button btnChangeCode = findViewById(R.id.btnChangeCode);
        btnChangeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query carries the client id and redirect address that the page expects.
                String resetUrl =
                        "https://account.example/fo/v1/user/password?client_id=YOUR_CLIENT_ID&redirect_uri=https://identity.example/my-account";
                Navigator.openUrl(AuthFailedActivity.this,
                        resetUrl);
            }
        });

        Button btnBlock = findViewById(R.id.btn_block);
        btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authTracker.trackBlockClick();
                Navigator.openAccountBlocking((Context) AuthFailedActivity.this);
            }
        });
    }


    @Override
    protected void onBackAction() {
        // The click is tracked before navigation, so it is recorded even though the screen is left
        // at once.
        authTracker.trackBackClick();
        Navigator.backToHome(this, true, true);
    }
}
