package fr.mivaro.idn.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.main.AppSession;

/**
 * A line A screen of the signed-in user: its layout, unless -1, is the content, and the back
 * key runs the screen's own back action.
 */
public abstract class ScreenActivity extends AppCompatActivity {
    private final int contentLayoutId;
    protected AppSession session;

    protected ScreenActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = AppSession.getInstance();
        if (contentLayoutId != -1) {
            setContentView(contentLayoutId);
        }
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    /** What the back key does on this screen: by default it closes the screen. */
    protected void onBackAction() {
        finish();
    }
}
