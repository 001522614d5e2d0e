package util.device.ids;

import unnamed.ServiceConfig;

import util.codec.Codec;
import util.sdk.internal.provider.FingerprintProvider;

/**
 * Base of the device fingerprints: the data of the device collected for a fingerprint source.
 */
public class AbstractFingerprint implements FingerprintProvider {
    protected DeviceIdCollector collector = new DeviceIdCollector();
    protected ServiceConfig provider;
    protected byte[] data;

    public void collectSoftware() {
        if (provider.isActive(ServiceConfig.Type.SOFT)) {
            collector.collectSoftware();
        }
    }

    public void collectHardware() {
        if (provider.isActive(ServiceConfig.Type.HARDWARE_KEY)) {
            collector.collectHardware();
        }
    }

    public void collectCustom() {
        collector.collectCustom(provider.getCustomData());
    }

    /** Wipes the collected data. */
    public void clearData() {
        Codec.wipe(data);
        data = null;
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
