/*
 * Builds and sends HTTP requests and turns each reply into an HttpResponse2 holding the headers,
 * the body bytes, the status code and the reason text. request checks the url and the method,
 * appends a query string built from kvp, and hands off to executeUrlConnectionRequest. That method
 * checks the protocol, sets the timeouts and, for secure URLs, the hostname verifier and socket
 * factory, then writes the body and reads the reply through readResponse. executeApacheRequest
 * builds the same kind of request with an Apache client and converts its reply through
 * toHttpResponse. Message texts come from decodeText, which reads the static char table that the
 * static initializer fills first.
 */
package util.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

import util.math.Arith;
import unnamed.BitMixer;
import unnamed.IntMath;
import util.cipher3.ByteUtils;
import util.net.core.config.RequestConfig;

/**
 * Sends HTTP requests and wraps the replies in {@link HttpResponse2} objects.
 */
public final class HttpRequester {

	/**
	 * Trust manager given by the caller; when it is null, getTrustManager falls back to the
	 * platform default X509 trust manager.
	 */
	private final X509TrustManager trustManager;
	/**
	 * Supplies one timeout used for both connect and read, plus the switches for plain HTTP, a
	 * custom trust manager and hostname checking.
	 */
	private final RequestConfig config;
	/**
	 * Stays null until setCookieNames is called; it is passed on to PinnedSocketFactory and
	 * HttpClientFactory.
	 */
	private List<String> cookieNames;

	/**
	 * Constructor
	 *
	 * @param config       the request config
	 * @param trustManager the trust manager
	 */
	public HttpRequester(final RequestConfig config, final X509TrustManager trustManager) {
		this.trustManager = trustManager;
		this.config = config;
	}

	/**
	 * This method execute the request.
	 *
	 * @param url     the url string for make http request
	 * @param kvp     the parameter map, appended as a query string
	 * @param body    the request body
	 * @param method  the HTTP method
	 * @param headers the headers map
	 * @param good    not used
	 * @return the response returned from the server.
	 * @throws ClientException if anything went wrong making http requests
	 */
	public HttpResponse2 request(final String url, final Map<String, String> kvp,
	                             final byte[] body, final String method, final Map<String, byte[]> headers, final int good) throws ClientException {
		// A null or empty url is rejected first, then a null or empty method, each with its own
		// ClientException text.
		if (null != url && url.length() != 0) {
			if (null != method && method.length() != 0) {
				String _url = url;

				// Parameters are appended only when kvp has entries; buildQueryString throws if
				// any key or value is null.
				if (null != kvp && !kvp.isEmpty()) {
					_url = Arith.start(_url).append(decodeText('\0', 70, 1).intern()).append(this.buildQueryString(kvp)).toString();
				}

				// The good argument plays no part in building or sending the request.
				return this.executeUrlConnectionRequest(_url, body, method, headers);
			}
			throw new ClientException(decodeText('\0', 43, 27).intern());
		} else {
			throw new ClientException(decodeText('\u6ff6', 0, 43).intern());
		}
	}

	/**
	 * Sets the list handed to the socket and client factories.
	 *
	 * @param cookieNames the cookie names.
	 */
	public void setCookieNames(final List<String> cookieNames) {
		this.cookieNames = cookieNames;
	}

	@SuppressWarnings("unused")
	private HttpResponse2 executeApacheRequest(final String url, final byte[] body, final String method, final Map<String, byte[]> headers) throws ClientException {
		// The url is parsed twice: as a URL for the protocol checks and the client factory, and as
		// a URI for the request object; each parse failure has its own message.
		final URL _url;
		final URI _uri;
		try {
			_url = new URL(url);
			this.validateUrl(_url);
			_uri = new URI(url);
		} catch (final MalformedURLException e) {
			throw new ClientException(decodeText('\0', 71, 49).intern(), e);
		} catch (final URISyntaxException e) {
			throw new ClientException(decodeText('\u6ff6', 0, 43).intern(), e);
		}

		// On this path at least one header is required, unlike executeUrlConnectionRequest, which
		// accepts a null map.
		if (null == headers || headers.isEmpty()) {
			throw new ClientException(decodeText('\0', 120, 32).intern());
		}

		HttpEntityEnclosingRequestBase req = null;
		// The method must equal an entry of methodNames: the first entry builds an HttpPost and
		// the second an HttpPut. Any other value leaves req null.
		for (final String _method : methodNames) {
			if (_method.equals(method)) {
				if (method.equals(decodeText('\ue877', 152, 4).intern())) {
					req = new HttpPost(_uri);
				} else if (method.equals(decodeText('\0', 156, 3).intern())) {
					req = new HttpPut(_uri);
				}
				break;
			}
		}

		if (null == req) {
			// The error for an unmatched method ends with the accepted names, taken from
			// methodNames.
			final StringBuilder builder = new StringBuilder();
			BitMixer.append(decodeText('\0', 159, 16), builder, method);
			throw new ClientException(builder.append(decodeText('\0', 175, 18).intern()).append(Arrays.toString(methodNames)).toString());
		}

		for (final String name : headers.keySet()) {
			// Header bytes are turned into text with the platform default charset.
			final byte[] value = headers.get(name);
			req.setHeader(name, new String(value));
		}

		req.setEntity(new ByteArrayEntity(body));
		final String clientName = decodeText('\u1dcc', 193, 22).intern();
		// A new client, context and cookie store are created on each call.
		final DefaultHttpClient httpClient = HttpClientFactory.createClientNoContext(this.getTrustManager(), clientName, this.cookieNames, _url, this.config);
		final BasicHttpContext localContext = new BasicHttpContext();
		final BasicCookieStore cookieStore = new BasicCookieStore();
		localContext.setAttribute(decodeText('\0', 215, 17).intern(), cookieStore);
		try {
			for (final Header header : req.getAllHeaders()) {
				this.logMessage(logTag, decodeText(';', 232, 28).intern() + header.getName()
						+ decodeText('\u5c13', 260, 30).intern() + header.getValue());
			}
			return this.toHttpResponse(httpClient.execute(req, localContext));
		} catch (final ConnectTimeoutException e) {
			throw new ClientException(decodeText('\0', 290, 24).intern(), e);
		} catch (final IOException e) {
			throw new ClientException(decodeText('\0', 314, 18).intern());
		}
	}

	private HttpResponse2 toHttpResponse(final HttpResponse response) throws ClientException {
		// A repeated header name keeps only its last value, because put replaces the earlier one.
		final Map<String, String> headers = new HashMap<>();
		for (final Header header : response.getAllHeaders()) {
			this.logMessage(logTag, decodeText('\uc0d1', 332, 29).intern() + header.getName()
					+ decodeText('\0', 361, 31).intern() + header.getValue());
			headers.put(header.getName(), header.getValue());
		}

		final StatusLine statusLine = response.getStatusLine();
		final int status = statusLine.getStatusCode();
		// A gateway timeout (504) or request timeout (408) is thrown with the same text as a
		// connect timeout, so callers see it as a timeout and never as a response.
		if (status == 504 || status == 408) {
			throw new ClientException(decodeText('\0', 290, 24).intern());
		}

		final String reason = statusLine.getReasonPhrase();
		final ProtocolVersion version = statusLine.getProtocolVersion();
		final StringBuilder builder = new StringBuilder();
		builder.append(decodeText('\0', 392, 24).intern());
		builder.append(status);
		BitMixer.append(decodeText('\0', 416, 16), builder, reason);
		this.logMessage(logTag, builder.append(decodeText('\0', 432, 17).intern()).append(version.toString()).toString());

		// The whole body is read into memory. Then the buffered stream is closed, the raw stream
		// is closed and the entity is consumed. A close failure is only logged, so it cannot
		// replace the result or the ClientException already thrown.
		final HttpEntity entity = response.getEntity();
		InputStream content = null;
		BufferedInputStream is = null;
		final byte[] bytes;
		try {
			content = entity.getContent();
			is = new BufferedInputStream(content);
			bytes = this.readAllBytes(is);
		} catch (final IOException | IllegalStateException e) {
			throw new ClientException(decodeText('\0', 314, 18).intern());
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (final IOException e) {
					this.logMessage(logTag, decodeText('\u81bc', 449, 34).intern());
				}
			}
			if (null != content) {
				try {
					content.close();
				} catch (final IOException e) {
					this.logMessage(logTag, decodeText('\0', 483, 25).intern());
				}
			}
			if (null != entity) {
				try {
					entity.consumeContent();
				} catch (final IOException e) {
					this.logMessage(logTag, decodeText('\0', 508, 27).intern());
				}
			}
		}

		return new HttpResponse2(headers, bytes, status, reason);
	}

	/**
	 * Executes the request through {@link HttpURLConnection}.
	 */
	private HttpResponse2 executeUrlConnectionRequest(final String url, final byte[] body, final String method, final Map<String, byte[]> headers) throws ClientException {
		// The connection is disconnected on success, in each catch and again in finally, so every
		// exit releases it.
		HttpURLConnection urlConnection = null;

		HttpResponse2 retVal;
		try {
			final URL _url = new URL(url);
			// validateUrl throws IllegalArgumentException; no catch below handles it, so it
			// reaches the caller as is.
			this.validateUrl(_url);
			urlConnection = (HttpURLConnection) _url.openConnection();
			if (null == urlConnection) {
				throw new ClientException(decodeText('\0', 71, 49).intern());
			}

			// The method is set before configureConnection, which uses it to decide whether output
			// is enabled, and before writeBody opens the output stream.
			urlConnection.setRequestMethod(method);
			this.configureConnection(urlConnection, method, this.config.getTimeout());
			this.applyHeaders(urlConnection, headers);
			// This property is set after the caller's headers, so it replaces a caller header of
			// the same name.
			urlConnection.setRequestProperty(decodeText('\u408c', 535, 10).intern(), decodeText('\u5bb1', 545, 5).intern());
			this.writeBody(urlConnection, body);

			// Runs only after writeBody has finished sending the bytes.
			ByteUtils.fill(body);
			this.logMessage(logTag, decodeText('\uc5b0', 550, 19).intern() + url + decodeText('\ubdca', 569, 15).intern()
					+ urlConnection.getRequestMethod() + decodeText('\0', 584, 16).intern()
					+ urlConnection.getConnectTimeout() + decodeText('\0', 600, 14).intern()
					+ urlConnection.getReadTimeout());
			urlConnection.connect();
			retVal = this.readResponse(urlConnection);
			urlConnection.disconnect();
		} catch (final SocketTimeoutException e) {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			final StringBuilder builder = new StringBuilder().append(decodeText('\0', 614, 15).intern());
			final String detail;
			try {
				// The detail text comes from a reflective no-argument call whose name is built by
				// decodeBytes. Any failure in that lookup is rethrown unchecked, and the cause is
				// unwrapped when there is one.
				detail = (String) SocketTimeoutException.class
						.getMethod(decodeBytes((byte) (keyIndex & 0x3d), (byte) -emptyBytes[26], (byte) -emptyBytes[4]), (Class<?>[]) null)
						.invoke(e, (Object[]) null);
			} catch (final Throwable t) {
				final Throwable cause = t.getCause();
				throw rethrow(cause != null ? cause : t);
			}
			this.logMessage(logTag, builder.append(detail).toString());
			throw new ClientException(decodeText('\0', 290, 24).intern(), e);
		} catch (final IOException e) {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			final StringBuilder builder = new StringBuilder().append(decodeText('\0', 614, 15).intern());
			final String detail;
			try {
				detail = (String) IOException.class
						.getMethod(decodeBytes((byte) (keyIndex & 0x3d), (byte) -emptyBytes[26], (byte) -emptyBytes[4]), (Class<?>[]) null)
						.invoke(e, (Object[]) null);
			} catch (final Throwable t) {
				final Throwable cause = t.getCause();
				throw rethrow(cause != null ? cause : t);
			}
			this.logMessage(logTag, builder.append(detail).toString());
			throw new ClientException(decodeText('\0', 314, 18).intern(), e);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return retVal;
	}

	private void configureConnection(final HttpURLConnection urlConnection, final String method, final int readTimeout) throws ClientException {
		// HTTPS connections get their hostname verifier and socket factory before the timeouts and
		// the cache flag are set.
		if (this.isHttpsUrl(urlConnection.getURL())) {
			final HttpsURLConnection secureConn = (HttpsURLConnection) urlConnection;
			this.applyHostnameVerifier(secureConn);
			this.configureSsl(secureConn);
		}

		urlConnection.setConnectTimeout(this.config.getTimeout());
		urlConnection.setReadTimeout(this.config.getTimeout());
		urlConnection.setUseCaches(false);
		// doOutput is enabled only when method equals one of the two entries of methodNames.
		if (!method.equals(decodeText('\ue877', 152, 4).intern())) {
			if (method.equals(decodeText('\0', 156, 3).intern())) {
				urlConnection.setDoOutput(true);
			}
		} else {
			urlConnection.setDoOutput(true);
		}
	}

	/**
	 * Gets a SecureRandom by reflection, using a class and method named by decodeBytes and an
	 * algorithm name from decodeText. With a custom trust manager configured, a new SSLContext is
	 * set up with that manager, no key managers and that random source; otherwise the platform
	 * default factory is used. Either factory is wrapped in PinnedSocketFactory together with
	 * cookieNames.
	 */
	private void configureSsl(final HttpsURLConnection urlConnection) throws ClientException {
		final SecureRandom secureRandom;
		try {
			final String algorithm = decodeText('\0', 828, 8).intern();
			try {
				final byte classKey = (byte) (keyIndex & 3);
				final Class<?> randomClass = Class.forName(decodeBytes(classKey, (byte) 32, (byte) emptyBytes[12]));
				final byte methodKey = (byte) emptyBytes[12];
				secureRandom = (SecureRandom) randomClass.getMethod(decodeBytes(methodKey, (byte) methodKey, (byte) emptyBytes[45]), String.class)
						.invoke(null, new Object[]{algorithm});
			} catch (final Throwable t) {
				final Throwable cause = t.getCause();
				// The type argument lets the catch below receive a NoSuchAlgorithmException; any
				// other throwable leaves the method unchecked.
				throw HttpRequester.<NoSuchAlgorithmException>rethrow(cause != null ? cause : t);
			}
		} catch (final NoSuchAlgorithmException e) {
			throw new ClientException(decodeText('\0', 836, 17).intern());
		}

		SSLSocketFactory sslSocketFactory = null;
		if (this.config.usesCustomTrustManager()) {
			try {
				final TrustManager[] trustManagers = new TrustManager[]{this.getTrustManager()};
				final SSLContext sslContext = SSLContext.getInstance(decodeText('\0', 853, 3).intern());
				sslContext.init(null, trustManagers, secureRandom);

				sslSocketFactory = sslContext.getSocketFactory();
			} catch (final KeyManagementException e) {
				throw new ClientException(decodeText('\0', 836, 17).intern());
			} catch (final NoSuchAlgorithmException e) {
				throw new ClientException(decodeText('\0', 836, 17).intern());
			}
		} else {
			sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		}

		urlConnection.setSSLSocketFactory(new PinnedSocketFactory(sslSocketFactory, this.cookieNames));
		// The connect timeout is set to the same config value that configureConnection also sets.
		urlConnection.setConnectTimeout(this.config.getTimeout());
	}

	private void applyHostnameVerifier(final HttpsURLConnection urlConnection) throws ClientException {
		final HostnameVerifier hostnameVerifier;
		// When the config allows all hostnames, the platform default verifier is used; otherwise
		// the Apache strict verifier is used.
		if (this.config.allowsAllHostnames()) {
			hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		} else {
			hostnameVerifier = org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
		}

		urlConnection.setHostnameVerifier(hostnameVerifier);
	}

	private void applyHeaders(final HttpURLConnection urlConnection, final Map<String, byte[]> headers) throws ClientException {
		// A null map adds no headers. If setRequestProperty rejects a header with
		// IllegalArgumentException, only that header is skipped and its detail logged, so one bad
		// header does not stop the request.
		if (null != headers) {
			for (final Map.Entry<String, byte[]> header : headers.entrySet()) {
				final String _key = header.getKey();
				final String _value = new String(header.getValue());
				this.logMessage(logTag, decodeText(';', 232, 28).intern() + header.getKey()
						+ decodeText('\u5c13', 260, 30).intern() + new String(header.getValue()));

				try {
					urlConnection.setRequestProperty(_key, _value);
				} catch (final IllegalArgumentException e) {
					final String detail;
					try {
						detail = (String) IllegalArgumentException.class
								.getMethod(decodeBytes((byte) (keyIndex & 0x3d), (byte) -emptyBytes[26], (byte) -emptyBytes[4]), (Class<?>[]) null)
								.invoke(e, (Object[]) null);
					} catch (final Throwable t) {
						final Throwable cause = t.getCause();
						throw rethrow(cause != null ? cause : t);
					}
					this.logMessage(logTag, detail);
				}
			}
		}
	}

	private void writeBody(final HttpURLConnection urlConnection, final byte[] body) throws IOException {
		// A null body writes nothing and sets no fixed length. Any other body, even an empty one,
		// fixes the streaming length to the array size. On an IOException the stream is closed,
		// the connection disconnected and the exception rethrown; any other throwable only closes
		// the stream.
		if (null != body) {
			urlConnection.setFixedLengthStreamingMode(body.length);
			OutputStream os = null;

			try {
				os = urlConnection.getOutputStream();
				if (null != os) {
					os.write(body);
					os.flush();
					os.close();
				}
			} catch (final IOException e) {
				try {
					if (null != os) {
						os.close();
					}

					urlConnection.disconnect();
				} finally {
					if (null != os) {
						os.close();
					}
				}
				throw e;
			} catch (final Throwable t) {
				if (null != os) {
					os.close();
				}
				throw t;
			}

			if (null != os) {
				os.close();
			}
		}
	}

	private HttpResponse2 readResponse(final HttpURLConnection urlConnection) throws ClientException {
		final Map<String, String> headers = new HashMap<>();

		// In HttpURLConnection, index 0 usually holds the status line under a null key, so the map
		// can hold one null-key entry. The loop stops at the first index where both key and value
		// are null.
		for (int i = 0; ; ++i) {
			final String key = urlConnection.getHeaderFieldKey(i);
			final String value = urlConnection.getHeaderField(i);
			if (key == null && value == null) {
				break;
			}

			headers.put(key, value);
			final StringBuilder builder = new StringBuilder();
			BitMixer.append(decodeText('\uc0d1', 332, 29), builder, key);
			this.logMessage(logTag, Arith.finish(decodeText('\u1602', 629, 15), builder, value));
		}

		final String message;
		final int status;
		try {
			// If the reply cannot be read, the IOException becomes a ClientException that keeps
			// its cause.
			status = urlConnection.getResponseCode();
			message = urlConnection.getResponseMessage();
		} catch (final IOException e) {
			throw new ClientException(decodeText('\0', 314, 18).intern(), e);
		}

		final StringBuilder builder = new StringBuilder().append(decodeText('\0', 644, 34).intern()).append(status);
		this.logMessage(logTag, Arith.finish(decodeText('\u89d7', 678, 22), builder, message));
		// For any status other than 504 and 408, the body comes from the input stream. When
		// getInputStream throws, as HttpURLConnection does for statuses from 400 up, the error
		// stream is used instead.
		if (status != 504 && status != 408) {
			BufferedInputStream is = null;
			byte[] bytes = null;

			try {
				try {
					is = new BufferedInputStream(urlConnection.getInputStream());
				} catch (final IOException e) {
					is = new BufferedInputStream(urlConnection.getErrorStream());
				}
				try {
					// A read failure leaves bytes null, so the caller gets a status but no body.
					bytes = this.readAllBytes(is);
				} catch (final IOException e) {
					// an unreadable body is returned as null
				}
			} finally {
				if (null != is) {
					try {
						is.close();
					} catch (final IOException e1) {
						// ignored
					}
				}
			}

			return new HttpResponse2(headers, bytes, status, message);
		} else {
			throw new ClientException(decodeText('\0', 290, 24).intern());
		}
	}

	/**
	 * Each pair is encoded as key=value and the pairs are joined by '&'. For example, {a=1, b=x y}
	 * gives a=1&b=x+y, in the map's iteration order. A null key or null value aborts with a
	 * ClientException, and an empty map gives an empty string.
	 */
	private String buildQueryString(final Map<String, String> kvp) throws ClientException {
		final StringBuffer sb = new StringBuffer();
		try {
			for (final String key : kvp.keySet()) {
				if (null == key) {
					throw new ClientException(decodeText('\u5804', 700, 19).intern());
				}

				final String value = kvp.get(key);
				if (null == value) {
					throw new ClientException(decodeText('\ua313', 719, 21).intern());
				}

				sb.append(this.urlEncode(key));
				sb.append('=');
				sb.append(this.urlEncode(value));
				sb.append('&');
			}

			// drop the trailing '&'
			return sb.substring(0, sb.length() > 0 ? sb.length() - 1 : 0);
		} finally {
			// The returned substring is a separate String, so clearing the buffer here does not
			// change it.
			sb.delete(0, sb.length());
		}
	}

	/**
	 * A null value encodes to an empty string. The charset name comes from decodeText, and an
	 * unsupported charset is reported as a ClientException.
	 */
	private String urlEncode(final String value) throws ClientException {
		String retVal = "";
		if (null != value) {
			try {
				retVal = URLEncoder.encode(value, decodeText('\uc004', 740, 5).intern());
			} catch (final UnsupportedEncodingException e) {
				throw new ClientException(decodeText('\u014f', 745, 21).intern(), e);
			}
		}

		return retVal;
	}

	/**
	 * Reads in chunks of up to 1024 bytes until end of stream; for example, reads of 1024, 1024
	 * and 452 bytes give a 2500-byte array. The stream is left open for the caller to close.
	 */
	private byte[] readAllBytes(final InputStream inputStream) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
		byte[] data = new byte[1024];

		int nRead;
		while ((nRead = inputStream.read(data)) != -1) {
			buffer.write(data, 0, nRead);
		}

		return buffer.toByteArray();
	}

	/**
	 * The protocol must first be in sslHosts. Unless the config allows plain HTTP, it must also be
	 * in sslProtocols. Both failures are IllegalArgumentException, not ClientException.
	 */
	private void validateUrl(final URL url) throws ClientException {
		if (!this.isAllowedProtocol(url)) {
			throw new IllegalArgumentException(decodeText('\udbe8', 766, 29).intern());
		} else {
			if (!this.config.isHttpAllowed()) {
				if (!this.isHttpsUrl(url)) {
					throw new IllegalArgumentException(decodeText('\0', 795, 33).intern());
				}
			}
		}
	}

	private boolean isAllowedProtocol(final URL url) {
		return this.containsString(url.getProtocol(), sslHosts);
	}

	private boolean isHttpsUrl(final URL url) {
		// sslProtocols holds one value, the same one as the second entry of sslHosts.
		return this.containsString(url.getProtocol(), sslProtocols);
	}

	/**
	 * Returns true at the first element equal to value. The next index comes from BitMixer.mix,
	 * and the loop ends once that index reaches count.
	 */
	private boolean containsString(final String value, final String[] possibleValues) {
		int count = possibleValues.length;
		int index = 0;

		while (index < count) {
			String possibleValue = possibleValues[index];
			if (value.equals(possibleValue)) {
				return true;
			}

			index = BitMixer.mix(index & 0x12, index | 0x12, -16, -1);
		}

		return false;
	}

	/**
	 * Returns the constructor's trust manager when one was given. Otherwise it sets up a new
	 * default TrustManagerFactory with the platform key store (null argument) and returns the
	 * first X509TrustManager found. Any failure, including finding none, ends in the same
	 * ClientException text.
	 */
	private X509TrustManager getTrustManager() throws ClientException {
		if (null != this.trustManager) {
			return this.trustManager;
		}
		try {
			final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			final TrustManager[] trustManagers = factory.getTrustManagers();
			final int count = trustManagers.length;

			for (int index = 0; index < count; index = BitMixer.mix(index ^ 0x4e, (index & 0x4e) << 1, -76, -1)) {
				final TrustManager candidate = trustManagers[index];
				if (candidate instanceof X509TrustManager) {
					return (X509TrustManager) candidate;
				}
			}

			throw new ClientException(decodeText('\0', 836, 17).intern());
		} catch (final Exception e) {
			throw new ClientException(decodeText('\0', 836, 17).intern());
		}
	}

	/**
	 * Sets seed and fills textBuffer with 870 chars. The highest offset that decodeText reads is
	 * 865 + 5 - 1 = 869, so this must run before any decodeText call.
	 */
	public static void initCharTable() {
		seed = 8977670689801899345L;
		char[] chars = new char[870];
		IntMath.getChars("",
				"ISO-8859-1", chars, 0, 870);
		textBuffer = chars;
	}

	// Logging is a no-op.
	private void logMessage(final String tag, final String message) {
	}

	private static char[] textBuffer;
	/**
	 * Multiplied by each char's position and XORed into that char by decodeText.
	 */
	private static long seed;
	private static byte[] emptyBytes;
	/**
	 * Asks getTrustManager again on every call. In the two check methods a ClientException becomes
	 * a CertificateException; in getAcceptedIssuers it is rethrown unchecked.
	 */
	private final X509TrustManager defaultTrustManager = new X509TrustManager() {
		@Override
		public void checkClientTrusted(final X509Certificate[] x509Certificates,
				final String s) throws CertificateException {
			try {
				getTrustManager().checkClientTrusted(x509Certificates, s);
			} catch (final ClientException e) {
				throw new CertificateException(e);
			}
		}

		@Override
		public void checkServerTrusted(final X509Certificate[] x509Certificates,
				final String s) throws CertificateException {
			try {
				getTrustManager().checkServerTrusted(x509Certificates, s);
			} catch (final ClientException e) {
				throw new CertificateException(e);
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			try {
				return getTrustManager().getAcceptedIssuers();
			} catch (final ClientException e) {
				throw rethrow(e);
			}
		}
	};
	/**
	 * The two method names that executeApacheRequest accepts and that configureConnection enables
	 * output for.
	 */
	private static final String[] methodNames;
	private static final String logTag;
	/**
	 * Set to 143 by initStatics and masked into the first argument of decodeBytes, for example 143
	 * & 3 = 3.
	 */
	private static int keyIndex;
	private static final String[] sslHosts;
	private static final String[] sslProtocols;

	/**
	 * Throws any Throwable without declaring it: the cast to T is erased, so checked exceptions
	 * pass through methods that declare only ClientException. The RuntimeException return type
	 * lets callers write throw rethrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	static {
		// initStatics must run first because decodeBytes reads emptyBytes and keyIndex.
		// initCharTable must run before the decodeText calls that build logTag and the name
		// arrays.
		initStatics();
		initCharTable();
		StringBuilder builder = new StringBuilder();
		logTag = Arith.finish(decodeText('\ud5b6', 856, 5), builder, "");
		methodNames = new String[]{decodeText('\ue877', 152, 4).intern(), decodeText('\0', 156, 3).intern()};
		sslHosts = new String[]{decodeText('\0', 861, 4).intern(), decodeText('\u7fc4', 865, 5).intern()};
		sslProtocols = new String[]{decodeText('\u7fc4', 865, 5).intern()};
	}

	private static void initStatics() {
		emptyBytes = new byte[]{};
		keyIndex = 140 + 3;
	}

	/**
	 * Each output char is the table char at offset + i, XORed with i * seed and with key; the char
	 * cast keeps the low 16 bits. For i = 0 the seed term is zero, so the first char is
	 * textBuffer[offset] ^ key.
	 */
	private static String decodeText(final char key, final int offset, final int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (int) (textBuffer[offset + i] ^ i * seed ^ key);
		}
		return new String(chars);
	}

	/**
	 * Builds 26 - 3 * count bytes. It starts from start + 103 and adds table[index] - 3 for each
	 * later byte, with index starting at 35 - offset. The bytes become a String with each byte as
	 * the low 8 bits of a char whose high byte is 0.
	 */
	private static String decodeBytes(final byte start, final int offset, final int count) {
		int value = start + 103;
		int index = 35 - offset;
		byte[] table = emptyBytes;
		int length = 26 - count * 3;
		byte[] out = new byte[length];
		int position;
		if (table == null) {
			value = value + index - 3;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			int next = position + 1;
			out[position] = (byte) value;
			if (next == length) {
				return new String(out, 0);
			}
			index++;
			value = value + table[index] - 3;
			position = next;
		}
	}

}
