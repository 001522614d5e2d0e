package util.sdk.core.session;

import util.http.ClientException;

/**
 * An OOB client session of the SDK: the channel its messages to the OOB server go through.
 * Written from its callers.
 */
public interface SessionManager {

    Channel getChannel();

    /** The session's way to the OOB server. */
    interface Channel {
        /** Hands the payload of a finished native operation to the server. */
        void handle(byte[] payload) throws ClientException;

        /** Unregisters the client the payload names. */
        void unregister(byte[] payload);
    }
}
