/*
 * Runnable carrying a decoder-initialized report (decoder name, timestamp and initialization
 * duration); when run, it passes the three values to the renderer held in the event dispatcher's b
 * field through that renderer's E method.
 */
package unnamed;

public final class AudioRendererEventTask implements Runnable {
    public final com.google.android.exoplayer2.audio.b.a eventDispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    @Override // java.lang.Runnable
    public final void run() {
        String decoderName = this.decoderName;
        long initializedTimestampMs = this.initializedTimestampMs;
        long initializationDurationMs = this.initializationDurationMs;
        com.google.android.exoplayer2.audio.b audioRenderer = this.eventDispatcher.b;
        int sdkInt = DeviceInfo.SDK_INT;
        // The argument order differs from the field order: the two longs come first and the
        // decoder name last.
        audioRenderer.E(initializedTimestampMs, initializationDurationMs, decoderName);
    }

    public AudioRendererEventTask(com.google.android.exoplayer2.audio.b.a eventDispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.eventDispatcher = eventDispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
