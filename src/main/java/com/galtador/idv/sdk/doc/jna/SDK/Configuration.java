/*
 * JNA mapping of the settings struct passed to NativeSdk.startNative, processFrameNative and
 * cropFrameNative. Its FieldOrder must match the native layout.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({
        "detectionMode",
        "blurDetectionMode",
        "darknessDetectionMode",
        "glareDetectionMode",
        "photocopyDetectionMode",
        "captureDocumentsSize",
        "captureDocuments",
        "cameraOrientation",})
public class Configuration extends Structure {

    public int detectionMode = 0;

    public int blurDetectionMode = 0;
    public int darknessDetectionMode = 0;
    public int glareDetectionMode = 0;
    public int photocopyDetectionMode = 0;

    public int captureDocumentsSize = 0;
    // This pointer goes with captureDocumentsSize, and both start unset, as null and 0.
    public Pointer captureDocuments;
    public int cameraOrientation = 0;
}
