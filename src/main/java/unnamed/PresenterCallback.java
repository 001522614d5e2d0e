/*
 * Callback for lifecycle and result events, each method receiving the same response type R that
 * the base callback is typed with.
 */
package unnamed;

public interface PresenterCallback<R extends Response> extends BaseCallback<R> {
    void onCreate(final R p0);

    void onDestroy(final R p0);

    void onFailure(final R p0);

    void onCancelled(final R p0);

    void onPause(final R p0);

    void onRelease(final R p0);

    void onResume(final R p0);

    void onStart(final R p0);

    void onStop(final R p0);

    void onSuccess(final R p0);
}
