/*
 * Asks the user whether to enable touch ID and reports the answer two ways: as the activity result
 * (1 for accept, 0 for reject) and to TouchIdController, which is told whether this is a new
 * pairing.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.view.View;

import fr.mivaro.idn.R;

import util.analytics.TouchIdController;

public class OnboardingTouchIdActivity extends SimpleBaseActivity {

    private TouchIdController touchIdController = new TouchIdController(false);
    private boolean newPairing;

    public OnboardingTouchIdActivity() {
        super(R.layout.activity_onboarding_touch_id_content);
    }

    /**
     * Both buttons set the result before finishing, so the caller receives it in onActivityResult.
     */
    public void accept(View view) {
        setResult(1);
        touchIdController.onAccepted();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.onboarding_toucheid_title);
        this.newPairing = getIntent().getBooleanExtra("new_pairing", false);
        touchIdController.setNewPairing(newPairing);
    }

    public void reject(View view) {
        setResult(0);
        touchIdController.onRejected();
        finish();
    }

}
