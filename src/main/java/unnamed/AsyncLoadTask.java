/*
 * Finishes a native background task on behalf of its owner. A true result sets up PinCodec on the
 * owner's channel and then resends the stored request with the owner's session id and this task's
 * callback. A false result, or any exception during that resend, reports error 0, 0 to the owner's
 * listener.
 */
package unnamed;

import util.auth.request.NativeKey;

public final class AsyncLoadTask extends NativeAsyncTask {
   public final MessageSender owner;
   public final RequestPayload request;
   public final boolean forceRefresh;

   public AsyncLoadTask(MessageSender owner, ErrorFactory errorFactory, String channel, NativeKey key, RequestPayload request, boolean forceRefresh) {
      super(errorFactory, channel, key);
      this.owner = owner;
      this.request = request;
      this.forceRefresh = forceRefresh;
   }

   @Override
   public final void onPostExecute(Object result) {
      // The background result must be a Boolean; any other type throws ClassCastException here.
      if(((Boolean)result).booleanValue()) {
         this.owner.transport.getClass();
         try {
            PinCodec.initialize(new ErrorFactory());
            PinCodec.useChannel(this.owner.channelName);
            this.owner.send(this.request, this.owner.sessionId, true, this.callback, this.forceRefresh);
         } catch (Exception e) {
            if(this.owner.listener != null) {
               this.owner.listener.onError(0, 0);
            }
         }
      } else {
         this.owner.listener.onError(0, 0);
      }
   }
}
