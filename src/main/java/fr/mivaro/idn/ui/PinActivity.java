package fr.mivaro.idn.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chaos.view.PinView;

import util.presenter.BasePresenter;
import util.presenter.RequestView;

/**
 * A line A screen where the user types a code in pin views under the toolbar; its presenter runs
 * the request, whose outcome comes back on the main thread to onSuccess or onError.
 */
public abstract class PinActivity<P extends BasePresenter<?>> extends ToolbarActivity implements RequestView {
    protected P presenter;
    protected final PinViewHelper pinViewHelper = new PinViewHelper();
    protected ActivationHelper activationHelper;

    protected PinActivity(int contentLayoutId, boolean scrollableContent) {
        super(contentLayoutId, scrollableContent);
    }

    protected abstract P createPresenter();

    protected abstract void onSuccess(int requestCode, String output);

    protected abstract void onError(int requestCode, String errorType, String errorCode, String message, Exception e);

    /** Enables the screen's button and pin views as the typed code and the request allow. */
    public abstract void updateValidateState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        activationHelper = new ActivationHelper(presenter);
    }

    /** Runs the screen's request; the screen is busy until it ends. */
    public void performRequest() {
        presenter.performRequest();
        updateValidateState();
    }

    public boolean isBusy() {
        return presenter != null && presenter.isBusy();
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setTitleResource(int resId) {
        setToolbarTitle(getString(resId));
    }

    /** Shows the dialog unless the screen is closing. */
    public void showDialog(Dialog dialog) {
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public String getButtonLabel(int resId) {
        return getString(resId);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void deliverSuccess(final int requestCode, final String output) {
        runOnUiThread(() -> {
            updateValidateState();
            onSuccess(requestCode, output);
        });
    }

    @Override
    public void deliverError(final int requestCode, final String errorType, final String errorCode, final String message, final Exception error) {
        runOnUiThread(() -> {
            updateValidateState();
            onError(requestCode, errorType, errorCode, message, error);
        });
    }

    public interface OnPinCompleteListener {
        void onPinComplete(EditText editText);
    }

    /** Sets a pin view's length; each change updates the screen, and a full code tells the listener. */
    public final class PinViewHelper {
        public void configurePinView(PinView pinView, int length) {
            configurePinViewWithListener(pinView, length, null);
        }

        public void configurePinViewWithListener(final PinView pinView, final int length, final OnPinCompleteListener listener) {
            pinView.setItemCount(length);
            pinView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateValidateState();
                    if (listener != null && s.length() == length) {
                        listener.onPinComplete(pinView);
                    }
                }
            });
        }
    }
}
