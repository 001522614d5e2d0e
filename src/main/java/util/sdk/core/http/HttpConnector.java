package util.sdk.core.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SecureValue;
import unnamed.ServerConfig;
import util.codec.SecureBytes;

/**
 * The SDK's HTTP client: posts provisioning messages and fetches resources from the server the
 * callers' URL names; the answer's headers stay readable after each call.
 */
public class HttpConnector {
    private static final int TIMEOUT_MS = 30_000;

    private final Map<String, SecureValue> settings;
    private final ServerConfig serverConfig;
    private Map<String, List<String>> responseHeaders = Collections.emptyMap();

    public HttpConnector(Map<String, SecureValue> settings, ServerConfig serverConfig) {
        this.settings = settings;
        this.serverConfig = serverConfig;
    }

    /** GET of a resource; a missing resource (404) throws FileNotFoundException. */
    public ByteArrayInputStream get(URL url, HashMap<String, String> headers) throws IOException {
        HttpURLConnection connection = open(url, "GET", headers);
        try {
            return new ByteArrayInputStream(readAnswer(connection));
        } finally {
            connection.disconnect();
        }
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    /** POST of a text message (form-encoded); the answer body comes back. */
    public SecureBytes send(URL url, String message) throws IOException {
        return post(url, "application/x-www-form-urlencoded", message.getBytes(StandardCharsets.UTF_8));
    }

    /** POST of a binary message; the answer body comes back. */
    public SecureBytes sendBinary(URL url, byte[] message) throws IOException {
        return post(url, "application/octet-stream", message);
    }

    private SecureBytes post(URL url, String contentType, byte[] body) throws IOException {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", contentType);
        HttpURLConnection connection = open(url, "POST", headers);
        try {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            return new SecureBytes(readAnswer(connection), true);
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(URL url, String method, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    private byte[] readAnswer(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        responseHeaders = connection.getHeaderFields();
        if (status == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new FileNotFoundException(connection.getURL().toString());
        }
        if (status < 200 || status >= 300) {
            throw new IOException("HTTP " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
