package unnamed;

/**
 * Mutable holder for a client id and a message id, shown by toString.
 */
@Deprecated
public final class PushNotificationMessage {

    public String clientId;
    public String messageId;

    @Override
    public final String toString() {
        return "PushNotificationMessage{clientId='" + this.clientId + "', messageId='" + this.messageId + "'}";
    }
}
