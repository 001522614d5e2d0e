/*
 * Predicate over ExoPlayer Formats that reads its state under the selector's lock, so the
 * parameters and offload capability are seen together. A format passes unless tunneling is
 * enabled, audio offload is not disabled and the format has more than two channels. Such
 * multichannel formats then pass only as Dolby types under the rule below, or when the platform
 * reports offload support for them.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class PassthroughAudioFilter implements Predicate {
    public final AudioTrackSelector manager;

    public PassthroughAudioFilter(AudioTrackSelector audioTrackSelector) {
        this.manager = audioTrackSelector;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean z;
        AudioTrackSelector eVar = this.manager;
        Format format = (Format) obj;
        synchronized (eVar.lock) {
            if (eVar.parameters.tunnelingEnabled && !eVar.audioOffloadDisabled && format.channelCount > 2) {
                String str = format.sampleMimeType;
                // c stays 65535 for a null or unlisted MIME type, which selects the default case
                // and sets z to false.
                char c = 65535;
                if (str != null) {
                    switch (str) {
                        case "audio/eac3-joc":
                            c = 0;
                            break;
                        case "audio/ac3":
                            c = 1;
                            break;
                        case "audio/ac4":
                            c = 2;
                            break;
                        case "audio/eac3":
                            c = 3;
                            break;
                    }
                }
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        z = true;
                        break;
                    default:
                        z = false;
                        break;
                }
                if (z) {
                    // Dolby formats are accepted when offload support cannot be queried
                    if (Util.SDK_INT < 32) {
                        return true;
                    }
                    AudioTrackSelector.OffloadCapability offloadCapability = eVar.offloadCapability;
                    if (offloadCapability == null || !offloadCapability.supported) {
                        return true;
                    }
                }
                AudioTrackSelector.OffloadCapability offloadCapability3;
                // This path needs API 32 or later, a supported capability with playback support
                // and offload enabled, and the format itself supported under the current audio
                // attributes. For example, a six-channel non-Dolby format on API 31 fails here.
                if (Util.SDK_INT >= 32 && (offloadCapability3 = eVar.offloadCapability) != null && offloadCapability3.supported && offloadCapability3.isPlaybackSupported() && eVar.offloadCapability.isOffloadEnabled() && eVar.offloadCapability.isFormatSupported(format, eVar.audioAttributes)) {
                    return true;
                }
                return false;
            }
            return true;
        }
    }
}
