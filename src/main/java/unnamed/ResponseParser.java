/*
 * Builds a Response from a request and its JSON data, and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    Response parse(Context2 request, JSONObject data) throws JSONException;
}
