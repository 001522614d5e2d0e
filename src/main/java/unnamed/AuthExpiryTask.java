package unnamed;

import android.os.CancellationSignal;

import androidx.arch.core.executor.ArchTaskExecutor;

import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;

/**
 * Waits, off the main thread, until the request on screen expires; if it is still unanswered then
 * and the wait was not cancelled, EXPIRED goes on the view model's result, on the main thread.
 */
public final class AuthExpiryTask implements Runnable {
    private static final long STEP_MILLIS = 500L;

    public final AuthViewModel viewModel;
    public final ArchTaskExecutor executors;
    public final CancellationSignal handle;

    public AuthExpiryTask(AuthViewModel viewModel, ArchTaskExecutor executors, CancellationSignal handle) {
        this.viewModel = viewModel;
        this.executors = executors;
        this.handle = handle;
    }

    @Override
    public void run() {
        AuthSession.Request request = viewModel.session.request;
        long expiresAt = request.expiresAt;
        try {
            while (!handle.isCanceled() && System.currentTimeMillis() <= expiresAt) {
                Thread.sleep(Math.min(STEP_MILLIS, Math.max(1L, expiresAt - System.currentTimeMillis())));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // An answer clears the request (its expiry changes), and then nothing is told.
        if (!handle.isCanceled() && request.expiresAt == expiresAt) {
            executors.postToMainThread(() -> viewModel.result.setValue(new ActionResult(ActionResult.Status2.EXPIRED)));
        }
    }
}
