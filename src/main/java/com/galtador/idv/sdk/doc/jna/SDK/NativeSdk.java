/*
 * Entry points into the native SDK: the static initialiser loads the library and binds each native
 * method of this class to it by direct mapping. The frame methods return CaptureResult structs,
 * and releaseCaptureResult takes one back. The only Java method here is decodeImage.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import android.graphics.Bitmap;

import com.sun.jna.Native;

public class NativeSdk {

    static {
        // Loading and registering happen when the class first loads, so if either step fails, the
        // error is thrown on the first use of NativeSdk.
        System.loadLibrary("");
        Native.register(NativeSdk.class, "");
    }

    public static native int initNative(String url, String token, DeviceInfo deviceInfo, InitCallback initCallback);
    public static native int startNative(Configuration configuration,
                                OnProcessCallback onProcessCallback, OnSuccessCallback onSuccessCallback);
    public static native int stopNative();
    public static native CaptureResult processFrameNative(String url, String token, Configuration configuration, byte[] frameBytes, int width, int height);
    public static native CaptureResult cropFrameNative(byte[] decodedFrame,
                                                int decodedFrameSize,
                                                double[] quadrangle,
                                                Configuration configuration
    );
    public static native int triggerCaptureNative();

    public static native int releaseCaptureResult(CaptureResult imageResult);

    public static native int finishNative();


    /**
     * Passes its two ints and the byte array unchanged to
     * CaptureResult$Quadrangle.onProcessedFrame in the o package and returns that Bitmap.
     */
    public static Bitmap decodeImage(int i, int i2, byte[] bArr) {
        return com.galtador.idv.sdk.doc.o.CaptureResult$Quadrangle.onProcessedFrame(i, i2, bArr);
    }
}
