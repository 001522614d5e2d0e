package util.device.ids;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import util.deviceid.ContextBytesProvider;
import util.deviceid.DeviceIdProvider;
import util.secure.core.AppContextHolder;

/**
 * Gathers the device data a fingerprint is made of, item by item, into one record. The telephony
 * items need their permissions: without them Android throws a SecurityException, which the
 * fingerprints report as a DeviceFingerprintException.
 */
public class DeviceIdCollector {
    private final ByteArrayOutputStream record = new ByteArrayOutputStream();

    private void add(byte[] item) {
        if (item != null) {
            record.write(item, 0, item.length);
        }
    }

    private void add(String item) {
        if (item != null) {
            add(item.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static TelephonyManager telephony() {
        Context context = AppContextHolder.getInstance().getContext();
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The device's Android id and the application's context data. */
    public void collectSoftware() {
        add(DeviceIdProvider.getInstance().getBytes());
        add(ContextBytesProvider.getInstance().readBytes());
    }

    /** The maker, model, board and hardware names. */
    public void collectHardware() {
        add(Build.MANUFACTURER);
        add(Build.MODEL);
        add(Build.BOARD);
        add(Build.HARDWARE);
    }

    /** The application's own data. */
    public void collectCustom(byte[] customData) {
        add(customData);
    }

    public void writeImei() {
        add(telephony().getImei());
    }

    public void writeSerialNumber() {
        add(Build.getSerial());
    }

    public void writeSimInfo() {
        add(telephony().getSimSerialNumber());
    }

    public void writeLocation() {
        add(telephony().getNetworkCountryIso());
    }

    public void writeSubscriberId() {
        add(telephony().getSubscriberId());
    }

    public void writeSubscriberInfo() {
        add(telephony().getLine1Number());
    }

    /** The record gathered so far. */
    public byte[] getData() {
        return record.toByteArray();
    }
}
