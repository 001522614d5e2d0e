package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import fr.mivaro.idn.main.AppComponent;

/**
 * A line A screen that loads before it moves on: its layout, when given, is the content; it holds
 * the app's component and a handler on the main thread for the work it posts back.
 */
public abstract class LoadingBaseActivity extends SimpleBaseActivity {
    protected AppComponent appComponent;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected LoadingBaseActivity() {
        this(0);
    }

    protected LoadingBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appComponent = AppComponent.getInstance();
        super.onCreate(savedInstanceState);
    }
}
