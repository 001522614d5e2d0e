/*
 * Callback that receives a URL together with a Result object.
 */
package unnamed;

public interface ResultCallback<T, U> {
    void onResult(final String url, final Result result);
}
