/*
 * Static bridge between native code and the camera object held in
 * stop.CaptureCallback$StartCallback. The native methods carry events from Java to native code.
 * Each Java method forwards one command to that camera object and skips it when the field is null.
 */
package com.galtador.idv.sdk.doc.jna.Camera;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.o.init;
import com.galtador.idv.sdk.doc.o.stop;

public class NativeCameraProxy {

    // reports the camera initialisation result
    public static native void onCameraInit(int errorCode);

    // reports a camera error
    public static native void onCameraError(int errorCode);

    // reports that the camera has stopped
    public static native void onCameraStopped(int restartOnResume);

    // delivers a camera frame
    public static native void onCameraFrame(MetaImage metaImage);

    public static native boolean isProcessingFrames();

    /**
     * Reading the shared field once into a local means the null check and the call use the same
     * object, even if the field changes between them.
     */
    public static CameraInfo getCameraInfo() {
        init camera = stop.CaptureCallback$StartCallback;
        return (camera == null) ? null : camera.init();
    }

    public static void startCamera() {
        init camera = stop.CaptureCallback$StartCallback;
        if (camera != null) {
            camera.CaptureResult$DeviceStatusInfo();
        }
    }

    /**
     * onCameraStopped(0) runs whether or not a camera object is set, so native code is told of the
     * stop in both cases.
     */
    public static void stopCamera() {
        init camera = stop.CaptureCallback$StartCallback;
        if (camera != null) {
            camera.CaptureResult$Quadrangle();
        }

        onCameraStopped(0);
    }

    public static void setROI(CaptureResult.Quadrangle quadrangle) {
        init camera = stop.CaptureCallback$StartCallback;
        if (camera != null) {
            camera.CaptureCallback$InitCallback(quadrangle);
        }
    }

    public static void useDeviceOrientation(boolean user) {
        init camera = stop.CaptureCallback$StartCallback;
        if (camera != null) {
            camera.CaptureCallback$StartCallback(user);
        }
    }

    /**
     * Unlike the other methods, this one needs no camera object and returns stop's static result
     * directly.
     */
    public static boolean hasConverged() {
        return stop.CaptureCallback$InitCallback();
    }

}
