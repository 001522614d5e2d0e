package fr.mivaro.idn.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.DialogFactory;

import util.presenter.BasePresenter;
import util.presenter.RequestView;

/**
 * A line A step whose request its presenter runs: goToNextStep runs it, and its outcome comes
 * back on the main thread to onSuccess or onError. The layout, when given, is the content, with
 * its title in pageTitle.
 */
public abstract class MvpActivity<P extends BasePresenter<?>> extends SimpleBaseActivity implements RequestView {
    protected P presenter;

    protected MvpActivity() {
        this(0);
    }

    protected MvpActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    protected abstract P createPresenter();

    protected abstract void onSuccess(int requestCode, String output);

    protected abstract void onError(int requestCode, String errorType, String errorCode, String userInfo, Exception e);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    /** Runs the step's request. */
    public void goToNextStep() {
        presenter.performRequest();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void setTitleText(CharSequence title) {
        ((TextView) findViewById(R.id.pageTitle)).setText(title);
    }

    public void setTitleHtml(CharSequence title) {
        setTitleText(title);
    }

    public void showDialog(Dialog dialog) {
        if (DialogFactory.isActivityValid(this)) {
            dialog.show();
        }
    }

    @Override
    public void deliverSuccess(final int requestCode, final String output) {
        runOnUiThread(() -> onSuccess(requestCode, output));
    }

    @Override
    public void deliverError(final int requestCode, final String errorType, final String errorCode, final String message, final Exception error) {
        runOnUiThread(() -> onError(requestCode, errorType, errorCode, message, error));
    }
}
