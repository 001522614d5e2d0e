/*
 * Adapts Bouncy Castle JSSE sockets for ALPN by writing the protocol names into the socket's
 * parameters and reading back the negotiated application protocol. A private factory object,
 * exposed through the companion `factory`, builds an adapter for a socket only when
 * BouncyCastlePlatform reports support and the socket is a BCSSLSocket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
  private object BouncyCastleSocketAdapterFactory : SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
      // The factory checks both platform support and socket type, while the adapter's own
      // matchesSocket checks only the type.
      return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
  }

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val selectedProtocol = (sslSocket as BCSSLSocket).applicationProtocol
    // An empty negotiated value is mapped to null, so callers have one way to see that no protocol
    // was selected.
    return if (selectedProtocol.isNullOrEmpty()) null else selectedProtocol
  }

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Sockets that are not BCSSLSocket are left untouched, without an error.
    if (matchesSocket(sslSocket)) {
      val socket = sslSocket as BCSSLSocket
      // The parameters are read, given the ALPN names and then assigned back to the socket.
      val parameters = socket.parameters
      parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      socket.parameters = parameters
    }
  }

  companion object {
    val factory: SocketAdapterFactory = BouncyCastleSocketAdapterFactory
  }
}
