/*
 * Supplies a new HandlerThread on each get call, named through a call given threadId and a fixed
 * ExoPlayer prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements Supplier<HandlerThread> {
    public final int threadId;

    public HandlerThreadFactory(int threadId) {
        this.threadId = threadId;
    }

    @Override
    public HandlerThread get() {
        // The thread is returned unstarted, so the caller must start it before using its looper.
        return new HandlerThread(com.google.android.exoplayer2.mediacodec.a.q(this.threadId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
