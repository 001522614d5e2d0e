/*
 * Checked exception for HTTP client failures, carrying a message and, optionally, a cause that is
 * passed straight to Exception.
 */
package util.http;

public final class ClientException extends Exception {

    /**
     * @see Exception#Exception(String)
     */
    public ClientException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @see Exception#Exception(String, Throwable)
     */
    public ClientException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
