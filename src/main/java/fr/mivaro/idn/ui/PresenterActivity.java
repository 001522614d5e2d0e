package fr.mivaro.idn.ui;

import android.app.Activity;
import android.os.Bundle;

import fr.mivaro.idn.R;

import util.presenter.BasePresenter;
import util.presenter.RequestView;

/**
 * A line A screen whose requests its presenter runs: the outcome comes back on the main thread to
 * onRequestSuccess or onRequestError. Until the screen sets its own layout (customContentView),
 * it shows the loading layout.
 */
public abstract class PresenterActivity<P extends BasePresenter<?>> extends BaseActivity implements RequestView {
    protected P presenter;
    protected boolean customContentView;

    protected PresenterActivity() {
    }

    /** -1: the screen sets its own layout in its onCreate. */
    protected PresenterActivity(int contentLayoutId) {
        customContentView = contentLayoutId == -1;
    }

    protected abstract P createPresenter();

    protected abstract void onRequestSuccess(int requestCode, String output);

    protected abstract void onRequestError(int requestCode, String method, String errorCode, String errorMessage, Exception exception);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!customContentView) {
            setContentView(R.layout.activity_splash_2);
        }
        presenter = createPresenter();
    }

    /** True while the presenter runs a request. */
    public boolean isLoading() {
        return presenter != null && presenter.isBusy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void deliverSuccess(final int requestCode, final String output) {
        runOnUiThread(() -> onRequestSuccess(requestCode, output));
    }

    @Override
    public void deliverError(final int requestCode, final String errorType, final String errorCode, final String message, final Exception error) {
        runOnUiThread(() -> onRequestError(requestCode, errorType, errorCode, message, error));
    }
}
