/*
 * Callback given a failed request's URL, status, error, body and headers.
 */
package unnamed;

import java.util.Map;

public interface FailureCallback {
    void onFailure(String url, int statusCode, Throwable error, byte[] responseBody, Map headers);
}
