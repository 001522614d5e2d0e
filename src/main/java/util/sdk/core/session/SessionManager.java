package util.sdk.core.session;

/**
 * An OOB client session of the SDK: the channel its requests to the OOB server go through.
 */
public interface SessionManager {

    util.client2.Channel getChannel();
}
