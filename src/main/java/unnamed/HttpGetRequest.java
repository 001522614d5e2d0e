/*
 * Performs one HTTPS GET. Query parameters are appended to baseUrl, a connection with 10-second
 * read and connect timeouts is opened, every entry of requestHeaders is added as a request
 * property, and the whole body is read as UTF-8. The response code and body come back together in
 * a SerializableBuffer. On any failure the stream and the connection are released before the error
 * is rethrown. requestHeaders starts empty and can be filled between construction and execute().
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String baseUrl;
    public final Map<String, String> queryParams;
    /**
     * Raw map; each key and value is cast to String when headers are added, so any other type
     * fails at execute().
     */
    public final HashMap requestHeaders;

    public final SerializableBuffer execute() throws IOException {
        String result = null;
        InputStream urlInputStream = null;
        int responseCode;
        HttpsURLConnection urlConnection = null;

        try {
            String urlWithParams = HttpGetRequest.appendQueryParams(baseUrl, queryParams);
            String logMessage = "GET Request URL: " + urlWithParams;
            // Level 2 is Log.VERBOSE, so the full URL is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }
            // A non-https URL yields a connection that fails this cast; the ClassCastException
            // goes through the catch below and is rethrown.
            urlConnection = (HttpsURLConnection) new URL(urlWithParams).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            for (Map.Entry headerEntry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                urlConnection.addRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
            }

            urlConnection.connect();
            responseCode = urlConnection.getResponseCode();
            // HttpURLConnection throws here for 4xx and 5xx responses, so those statuses reach the
            // caller as exceptions and not as a SerializableBuffer.
            urlInputStream = urlConnection.getInputStream();

            if (urlInputStream != null) {
                Reader inputStreamReader = new BufferedReader(new InputStreamReader(urlInputStream, "UTF-8"));
                // The body is read in 8192-char chunks, and only the read count of each chunk is
                // appended, so a short final read adds no stale characters.
                char[] nextCharacters = new char[8192];
                StringBuilder responseStringBuilder = new StringBuilder();
                int read;

                while ((read = inputStreamReader.read(nextCharacters)) != -1) {
                    responseStringBuilder.append(nextCharacters, 0, read);
                }

                // result stays null when no stream was returned.
                result = responseStringBuilder.toString();
            }
        } catch (Throwable requestError) {
            if (urlInputStream != null) {
                urlInputStream.close();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            throw requestError;
        }

        if (urlInputStream != null) {
            urlInputStream.close();
        }

        urlConnection.disconnect();
        return new SerializableBuffer(responseCode, result);
    }

    public static String appendQueryParams(String url, Map queryParams) throws UnsupportedEncodingException {
        StringBuilder queryParamsBuilder = new StringBuilder();
        Iterator queryParamIterator = queryParams.entrySet().iterator();
        if (!queryParamIterator.hasNext()) {
            return url;
        }
        Map.Entry queryParamEntry = (Map.Entry) queryParamIterator.next();
        queryParamsBuilder.append((String) queryParamEntry.getKey());
        queryParamsBuilder.append("=");
        queryParamsBuilder.append(queryParamEntry.getValue() != null ? URLEncoder.encode((String) queryParamEntry.getValue(), "UTF-8") : "");

        while (queryParamIterator.hasNext()) {
            queryParamEntry = (Map.Entry) queryParamIterator.next();
            queryParamsBuilder.append("&");
            queryParamsBuilder.append((String) queryParamEntry.getKey());
            queryParamsBuilder.append("=");
            queryParamsBuilder.append(queryParamEntry.getValue() != null ? URLEncoder.encode((String) queryParamEntry.getValue(), "UTF-8") : "");
        }

        String queryParamString = queryParamsBuilder.toString();

        if (queryParamString.isEmpty()) {
            return url;
        } else {
            return url.contains("?") ? CommonUtils.concat(url, !url.endsWith("&") ? "&".concat(queryParamString) : queryParamString) : url + "?" + queryParamString;
        }
    }

    /**
     * The given query map is stored by reference, so changes made to it before execute() show up
     * in the request URL.
     */
    public HttpGetRequest(String baseUrl, HashMap queryParams) {
        this.baseUrl = baseUrl;
        this.queryParams = queryParams;
        this.requestHeaders = new HashMap();
    }
}
