package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel;

/**
 * Accepts the registered e-mail terms: asks the backend to send the AR24 e-mail (POST
 * proof/eidasMail) and posts the outcome on tosEvent.
 */
public final class TosRunnable implements Runnable {
    public final Ar24TosViewModel viewModel;

    public TosRunnable(Ar24TosViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        try {
            viewModel.tosEvent.post(Response.success(viewModel.modeRepository.sendEidasMail()));
        } catch (Exception e) {
            viewModel.tosEvent.post(Response.failure(e));
        }
    }
}
