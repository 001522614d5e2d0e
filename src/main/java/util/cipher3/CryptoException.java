package util.cipher3;

/**
 * Cipher crypto Exception.
 *
 */

@SuppressWarnings("serial")
public class CryptoException extends Exception {

    /**
     * Exception.
     */
    public CryptoException() {

        super();
    }

    /**
     * Exception.
     *
     * @param msg a message.
     */
    public CryptoException(String msg) {
        super(msg);
    }

    /**
     * Exception.
     *
     * @param msg a message.
     * @param exception an exception.
     */
    public CryptoException(String msg, Throwable exception) {

        super(msg, exception);
    }

}
