/*
 * Shows the success screen after an accepted authentication request, with a title built from the
 * session's user name formatted into an HTML string. Two timers fire two seconds after creation:
 * one shows the success dialog unless the ActivityHelper has a pending action, and the other
 * refreshes the session through the same helper. The helper also receives activity results and
 * resume events. The system back press and the toolbar back action both track the click and return
 * home.
 */
package fr.mivaro.idn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppSession;
import fr.mivaro.idn.ui.dialog.SuccessDialog;
import fr.mivaro.idn.ui.views.PageTitle;
import fr.mivaro.idn.ui.views.ToolbarWithLogo;

import util.tracking.AuthValidatedTracker;

public class AuthValidatedActivity extends ScreenActivity {

    private ActivityHelper sessionHelper;
    private AuthValidatedTracker tracker = new AuthValidatedTracker();

    public AuthValidatedActivity() {
        super(-1);
    }

    /**
     * Both back paths share this method, so each exit is tracked once.
     */
    private void finishWithSuccess() {
        tracker.trackBackClick();

        Navigator.backToHome(this, true, true);
    }


    private void showSuccessDialog() {
        // The delayed runnables already run on the main looper, so runOnUiThread runs this body
        // directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SuccessDialog.show(AuthValidatedActivity.this, true);
            }
        });
    }

    private void refreshSession() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sessionHelper.refresh(false);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        // Forwards results so that the helper can complete any flow it started.
        if (sessionHelper != null) {
            sessionHelper.onActivityResult(requestCode, responseCode, intent);
        }
    }


    @Override
    public void onBackPressed() {
        finishWithSuccess();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_validated_content_2);

        tracker.trackScreenView();

        String username = AppSession.getInstance().getUserName();

        ToolbarWithLogo toolbarView = findViewById(R.id.app_bar_view);
        toolbarView.setBackButtonVisible(true);

        PageTitle pageTitle = findViewById(R.id.pageTitle);
        // The header string resource holds a format slot that receives the user name before HTML
        // parsing.
        pageTitle.setText(
                Html.fromHtml(
                    String.format(getString(R.string.activity_auth_success_header), username)));

        sessionHelper = new ActivityHelper(this, null, session);

        Button activateButton = findViewById(R.id.indicatorActivateButton);
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.trackActivateClick();

                Navigator.openIndicatorActivation(AuthValidatedActivity.this);
            }
        });

        // Both tasks use the same 2000 ms delay and are posted in this order, so the
        // pending-action check runs before the refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!sessionHelper.hasPendingAction()) {
                    showSuccessDialog();
                }
            }
        }, 2000);


       new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 refreshSession();
            }
        }, 2000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The helper is set in onCreate; the guard covers a resume without it.
        if (sessionHelper != null) {
            sessionHelper.resume();
        }
    }


    @Override
    protected void onBackAction() {
        finishWithSuccess();
    }
}
