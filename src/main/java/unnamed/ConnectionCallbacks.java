/*
 * Callback pair for an integer progress report and a completion signal.
 */
package unnamed;

public interface ConnectionCallbacks {
    void onProgress(int progress);

    void onComplete();
}
