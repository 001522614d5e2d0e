package unnamed;

/** Whether a newer version of the app is offered. */
public final class UpdateStatus {
    private UpdateStatus() {
    }

    public static final class Result {
        public final boolean updateAvailable;

        public Result(boolean updateAvailable) {
            this.updateAvailable = updateAvailable;
        }

        public boolean isUpdateAvailable() {
            return updateAvailable;
        }
    }
}
