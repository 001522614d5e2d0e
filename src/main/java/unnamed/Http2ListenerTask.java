/*
 * Runs a connection listener's onStream callback for one incoming stream. If the callback throws
 * IOException, the failure is logged with the connection's name and the stream is closed with
 * PROTOCOL_ERROR, and any error from that close is ignored.
 */
package unnamed;

import java.io.IOException;

public final class Http2ListenerTask extends HttpReaderBase implements Provider {

    public final Http2Session connection;
    public final Http2Channel reader;

    public Http2ListenerTask(Http2Session connection, Http2Channel reader) {
        super(0);
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        Http2ErrorCode errorCode = Http2ErrorCode.PROTOCOL_ERROR;
        try {
            this.connection.listener.onStream(this.reader);
        } catch (IOException e) {
            final ProtocolConverter logger = ProtocolConverter.current;
            String message = kotlin.jvm.internal.Intrinsics.stringPlus("Http2Connection.Listener failure for ", this.connection.connectionName);
            logger.getClass();
            ProtocolConverter.log(4, message, e);
            try {
                this.reader.close(errorCode, e);
            } catch (IOException ignored) {
            }
        }
        // The same value is returned whether or not the listener failed.
        return VoidResult.INSTANCE;
    }
}
