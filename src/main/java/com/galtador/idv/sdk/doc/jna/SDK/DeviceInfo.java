/*
 * JNA struct that describes the device to NativeSdk.initNative. Manufacturer, model and OS version
 * come from android.os.Build, uuid comes from the constructor, and sdk_version and os_platform
 * come from the private decode routine. JNA passes each String field to native code as a char
 * pointer.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import android.os.Build;
import android.view.View;

import com.sun.jna.Structure;
import com.galtador.idv.sdk.doc.o.CaptureCallback$InitCallback;

@Structure.FieldOrder({
        "device_manufacturer",
        "device_model",
        "sdk_version",
        "os_platform",
        "os_version",
        "uuid",})
public class DeviceInfo extends Structure {
    private static int decodeSeed = 1;
    private static int decodeState;
    private static int[] keyTable = {};

    public String device_manufacturer = android.os.Build.MANUFACTURER;
    public String device_model = android.os.Build.MODEL;
    // Field initialisers run before the constructor body, so both decode calls run again for each
    // new DeviceInfo.
    public String sdk_version = decode(new int[]{}, 5 - (android.os.Process.myTid() >> 22)).intern();
    public String os_platform = decode(new int[]{}, 7 - View.MeasureSpec.getMode(0)).intern();
    public String os_version = Build.VERSION.RELEASE;
    public String uuid;

    public DeviceInfo(String uuid) {
        this.uuid = uuid;
    }

    // Reads iArr two ints at a time and splits each pair into four 16-bit chars, high half first.
    // It transforms them in place through CaptureCallback$InitCallback.CaptureCallback and copies
    // them to cArr2 at offset 2 * i; for example, at i = 2 the chars land in cArr2[4..7]. iArr
    // needs an even length, and length can be at most twice iArr.length, or an index exception is
    // thrown.
    private static String decode(int[] iArr, int length) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        // Working on a clone keeps whatever the transform does to the table away from the static
        // keyTable.
        int[] iArr2 = (int[]) keyTable.clone();
        int seed = decodeSeed + 55;
        decodeState = seed % 128;
        int parity = seed % 2;
        for (int i = 0; i < iArr.length; i += 2) {
            int step = decodeState + 59;
            decodeSeed = step % 128;
            int stepParity = step % 2;
            cArr[0] = (char) (iArr[i] >> 16);
            cArr[1] = (char) iArr[i];
            int next = i + 1;
            cArr[2] = (char) (iArr[next] >> 16);
            cArr[3] = (char) iArr[next];
            CaptureCallback$InitCallback.CaptureCallback(cArr, iArr2, false);
            int offset = i << 1;
            cArr2[offset] = cArr[0];
            cArr2[offset + 1] = cArr[1];
            cArr2[offset + 2] = cArr[2];
            cArr2[offset + 3] = cArr[3];
        }
        return new String(cArr2, 0, length);
    }
}
