/*
 * Receives MediaCodec frame-rendered callbacks and routes them to the video renderer's frame
 * listener. Below API 30 the timestamp goes to the listener's handler as a message at the front of
 * its queue. From API 30 it is processed directly in the callback, and only for the renderer's
 * current listener.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class RenderedFrameListener implements MediaCodec.OnFrameRenderedListener {
    public final com.google.android.exoplayer2.mediacodec.f renderer;
    public final com.google.android.exoplayer2.mediacodec.c.c_2 target;

    public RenderedFrameListener(com.google.android.exoplayer2.mediacodec.f renderer, com.google.android.exoplayer2.mediacodec.c.c_2 target) {
        this.renderer = renderer;
        this.target = target;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long systemTimeNs) {
        this.renderer.getClass();
        VideoRenderer.FrameListener target = (VideoRenderer.FrameListener) this.target;
        // getClass acts as a null check on the listener before its fields are read.
        target.getClass();
        if (PlatformInfo.sdkInt < 30) {
            Handler handler = target.handler;
            // A long does not fit in one message argument, so arg1 holds the high 32 bits and arg2
            // the low 32 bits. Example: 0x100000005 gives arg1 1 and arg2 5.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
            return;
        }
        VideoRenderer videoRenderer = target.outer;
        // Ignores callbacks from a listener that is no longer the renderer's current
        // frameListener.
        if (target == videoRenderer.frameListener) {
            // Long.MAX_VALUE marks the end of the stream here rather than a frame, so only
            // streamEnded is set.
            if (presentationTimeUs == Long.MAX_VALUE) {
                videoRenderer.streamEnded = true;
                return;
            }
            // A playback exception is kept in pendingError instead of escaping the codec callback.
            try {
                videoRenderer.updateForTimestamp(presentationTimeUs);
                videoRenderer.onFrameShown();
                videoRenderer.counters.renderedFrames++;
                videoRenderer.notifyFrameRendered();
                videoRenderer.onBufferProcessed(presentationTimeUs);
            } catch (ExoPlaybackException e) {
                videoRenderer.pendingError = e;
            }
        }
    }
}
