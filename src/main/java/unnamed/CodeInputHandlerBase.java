package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Observes the answer to a screen's request: a success goes to handleSuccess, a failure to
 * handleError, which by default tells it in the error dialog.
 */
public abstract class CodeInputHandlerBase implements Observer<Response> {
    public final BaseFragment2 fragment;
    public final BaseViewModel viewModel;
    /** As the callers give it (1 in each of them). */
    public final int mode;

    public CodeInputHandlerBase(BaseFragment2 fragment, BaseViewModel viewModel, int mode) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null || response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status == Response.Status.SUCCESS) {
            handleSuccess(response);
        } else {
            handleError(response);
        }
    }

    public abstract void handleSuccess(Response response);

    public void handleError(Response response) {
        UnknownError error = response.error instanceof UnknownError ? (UnknownError) response.error : new UnknownError();
        new UnknownErrorDialog(fragment.requireContext(), error).show();
    }
}
