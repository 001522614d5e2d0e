package unnamed;

/** Creates the partner account with the password typed, off the main thread. */
public final class PasswordSubmitTask implements Runnable {
    public final LaPosteAccountCreationPasswordViewModel viewModel;
    public final String password;

    public PasswordSubmitTask(LaPosteAccountCreationPasswordViewModel viewModel, String password) {
        this.viewModel = viewModel;
        this.password = password;
    }

    @Override
    public void run() {
        viewModel.createAccount(password);
    }
}
