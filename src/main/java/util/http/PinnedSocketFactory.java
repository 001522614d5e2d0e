package util.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS sockets whose server must show a pinned public key: after the handshake, one certificate of
 * the server's chain must have the SHA-256 of its public key (Base64, with or without the
 * "sha256/" prefix) in the pin list. An empty list pins nothing.
 */
public class PinnedSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    private final List<String> pins;

    public PinnedSocketFactory(SSLSocketFactory delegate, List<String> pins) {
        this.delegate = delegate;
        this.pins = pins;
    }

    /** Checks the pins on a connected TLS socket; closes it and throws when none matches. */
    Socket checked(Socket socket) throws IOException {
        if (pins == null || pins.isEmpty() || !(socket instanceof SSLSocket)) {
            return socket;
        }
        SSLSocket ssl = (SSLSocket) socket;
        ssl.startHandshake();
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            for (Certificate certificate : ssl.getSession().getPeerCertificates()) {
                String pin = android.util.Base64.encodeToString(
                        sha256.digest(certificate.getPublicKey().getEncoded()), android.util.Base64.NO_WRAP);
                if (pins.contains(pin) || pins.contains("sha256/" + pin)) {
                    return socket;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        socket.close();
        throw new SSLPeerUnverifiedException(ssl.getSession().getPeerHost());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return checked(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return checked(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return checked(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return checked(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return checked(delegate.createSocket(address, port, localAddress, localPort));
    }
}
