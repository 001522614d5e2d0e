/*
 * Sends one message through the shared transport and reports its outcome to an optional listener.
 * send wraps the listener in a callback that forwards a failure as two integers and success as a
 * completion call, skipping either when no listener is set. A sign-in send without a sign-in
 * context fails at once through that same callback. When currentRequest is true and the transport
 * holds a message, that message is resent with its own ID in place of the given request and ID.
 */
package unnamed;

import java.util.Objects;

@Deprecated
public final class MessageSender {
    public MessageTransport transport;
    public String channelName;
    public String messageKey;
    public Listener listener;
    public String sessionId;

    public final void send(OutgoingMessage request, String str, boolean signIn, SignInContext isSucces, boolean currentRequest) {
        final MessageTransport ssl = this.transport;
        String parameters = this.messageKey;
        final MessageCallback callback = new MessageCallback(){
            @Override
            public final void onFailure(int n, final String s, final ErrorDetails details, final int n2) {
                Listener listener = MessageSender.this.listener;
                if (listener != null) {
                    listener.onError(n,n2);
                }
            }

            @Override
            public final void onSuccess() {
                Listener listener = MessageSender.this.listener;
                if (listener != null) {
                    listener.onComplete();
                }
            }
        };

        ssl.getClass();
        try {
            if (signIn && isSucces == null) {
                callback.onFailure(0, "error.idcloud.handle.signin.service.message", null, 0);
            } else {
                if (currentRequest) {
                    final QueuedMessage current = ssl.currentMessage;
                    if (current != null) {
                        current.getMessageId();
                        final OutgoingMessage currentMessage = ssl.currentMessage;
                        ssl.sendMessage(currentMessage, parameters, currentMessage.getMessageId(), isSucces, signIn, callback);
                        return;
                    }
                }
                Objects.toString(request);
                ssl.sendMessage(request, parameters, str, isSucces, signIn, callback);
            }
        }
        catch (Exception ex) {
            ex.toString();
        }
    }



    public interface Listener {
        void onError(int type, int errorCode);
        void onComplete();
    }
}
