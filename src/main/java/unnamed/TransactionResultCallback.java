/*
 * Turns an operation outcome into an ActionResult published on the presenter. Completion finishes
 * the presenter and then publishes SUCCESS_REJECTED. An error whose first code is 2 publishes
 * EXPIRED, and every other error publishes ERROR_UNKNOWN.
 */
package unnamed;

public final class TransactionResultCallback extends OperationCallback {
    public final TransactionPresenter presenter;

    public TransactionResultCallback(TransactionPresenter presenter2) {
        super();
        this.presenter = presenter2;
    }

    @Override
    public final void onCompleted() {
        this.presenter.finish();
        this.presenter.resultState.publish(new ActionResult(ActionResult.Status2.SUCCESS_REJECTED));
    }

    @Override
    public final void onError(int i, int i2) {
        if (i == 2) {
            this.presenter.resultState.publish(new ActionResult(ActionResult.Status2.EXPIRED));
        } else {
            this.presenter.resultState.publish(new ActionResult(ActionResult.Status2.ERROR_UNKNOWN, null));
        }
    }
}
