package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.R;

/**
 * A line A onboarding screen: its layout, when given, is the content, and its title is the
 * layout's pageTitle.
 */
public abstract class SimpleBaseActivity extends AppCompatActivity {
    private final int contentLayoutId;

    protected SimpleBaseActivity() {
        this(0);
    }

    protected SimpleBaseActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId);
        }
    }

    public void setTitleRes(int titleResId) {
        ((TextView) findViewById(R.id.pageTitle)).setText(titleResId);
    }

    public void setTitleResource(int titleResId) {
        setTitleRes(titleResId);
    }
}
