package util.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The HTTPS socket factory of the SDK's Apache client: TLS sockets that trust what the given trust
 * manager trusts and check the pinned keys (PinnedSocketFactory).
 */
public class TrustingSocketFactory implements LayeredSocketFactory {
    private final PinnedSocketFactory factory;

    public TrustingSocketFactory(TrustManager trustManager, List<String> pins) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            this.factory = new PinnedSocketFactory(context.getSocketFactory(), pins);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return new Socket();
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort,
            HttpParams params) throws IOException {
        Socket plain = socket != null ? socket : new Socket();
        if (localAddress != null || localPort > 0) {
            plain.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        plain.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        plain.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        return createSocket(plain, host, port, true);
    }

    @Override
    public boolean isSecure(Socket socket) {
        return true;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket sslSocket = factory.createSocket(socket, host, port, autoClose);
        if (sslSocket instanceof SSLSocket) {
            try {
                new BrowserCompatHostnameVerifier().verify(host, (SSLSocket) sslSocket);
            } catch (IOException e) {
                sslSocket.close();
                throw e;
            }
        }
        return sslSocket;
    }
}
