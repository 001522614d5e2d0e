/*
 * Adapts an Android Handler to the MessageQueue interface and wraps each Message in a reusable
 * PooledMessage. A wrapper comes from the static pool, or is newly made when the pool is empty,
 * and gets its Message from the handler's obtainMessage. Once sent it goes back to the pool,
 * either through sendMessage, which queues it at the front, or through its own send, which queues
 * it in normal order. The pool is shared by every instance and guarded by synchronizing on the
 * list itself. After sending, a wrapper's message is null, so sending it again fails
 * requireNonNull.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class HandlerMessenger implements MessageQueue {
    // Reusable message wrappers, capped at 50 entries.
    public static final ArrayList messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    /**
     * Pops from the end so removal shifts no elements; when the pool is empty a fresh wrapper is
     * built, so a caller always gets one.
     */
    public static PooledMessage obtainPooledMessage() {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                return new PooledMessage();
            }
            return (PooledMessage) arrayList.remove(arrayList.size() - 1);
        }
    }

    @Override
    public final PooledMessage obtainMessage(int what, int arg1, int arg2) {
        PooledMessage obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.message = this.handler.obtainMessage(what, arg1, arg2);
        return obtainPooledMessage;
    }

    @Override
    public final boolean sendMessage(MessageRef messageRef) {
        PooledMessage pooledMessage = (PooledMessage) messageRef;
        Message message = pooledMessage.message;
        Objects.requireNonNull(message);
        // Front-of-queue placement makes this message run before any already pending ones, unlike
        // PooledMessage.send, which keeps normal order.
        boolean sendMessageAtFrontOfQueue = this.handler.sendMessageAtFrontOfQueue(message);
        pooledMessage.message = null;
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // With 50 wrappers already pooled, this one is simply dropped, which bounds the pool's
            // size.
            if (arrayList.size() < 50) {
                arrayList.add(pooledMessage);
            }
        }
        return sendMessageAtFrontOfQueue;
    }

    @Override
    public final PooledMessage obtainMessage(int what) {
        PooledMessage obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.message = this.handler.obtainMessage(what);
        return obtainPooledMessage;
    }

    @Override
    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage obtainPooledMessage = obtainPooledMessage();
        obtainPooledMessage.message = this.handler.obtainMessage(what, obj);
        return obtainPooledMessage;
    }

    @Override
    public final boolean hasMessages() {
        // Only the what code 0 is checked.
        return this.handler.hasMessages(0);
    }

    @Override
    public final void removeMessages() {
        // Removes only messages with what code 2, the code that sendEmptyMessageAtTime posts.
        this.handler.removeMessages(2);
    }

    @Override
    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override
    public final void removeCallbacksAndMessages() {
        // A null token makes the handler drop every pending callback and message.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean sendEmptyMessageAtTime(long uptimeMillis) {
        return this.handler.sendEmptyMessageAtTime(2, uptimeMillis);
    }

    @Override
    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public static final class PooledMessage implements MessageRef {
        public Message message;

        @Override
        public final void send() {
            Message message = this.message;
            Objects.requireNonNull(message);
            message.sendToTarget();
            this.message = null;
            ArrayList arrayList = HandlerMessenger.messagePool;
            synchronized (arrayList) {
                if (arrayList.size() < 50) {
                    arrayList.add(this);
                }
            }
        }
    }
}
