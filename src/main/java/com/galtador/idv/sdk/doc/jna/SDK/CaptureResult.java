/*
 * JNA mapping of the native capture result. The struct holds pointers to the full and cropped
 * frames with their byte counts, an error code, and three nested structs embedded by value.
 * NativeSdk.processFrameNative and cropFrameNative return it, and releaseCaptureResult accepts it
 * back.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * JNA lays out memory in FieldOrder order, so this list must follow the native struct. If one
 * entry is reordered, every field after it is read at the wrong offset.
 */
@Structure.FieldOrder({
        "fullFrame",
        "fullFrameSize",
        "cropFrame",
        "cropFrameSize",
        "errorCode",
        "quadrangle",
        "deviceStatusInfo",
        "qualityCheckResults",})
public class CaptureResult extends Structure {

    @Structure.FieldOrder({"x", "y"})
    public static class Point2d extends Structure {
        // Coordinates are doubles, and NativeSdk.cropFrameNative likewise takes its quadrangle as
        // a double[].
        public double x;
        public double y;
    }

    @Structure.FieldOrder({"topLeft", "topRight", "bottomLeft", "bottomRight"})
    public static class Quadrangle extends Structure {
        // Nested Structure fields are embedded inline by JNA, so one Quadrangle takes up four
        // Point2d values, which is eight doubles in a row.
        public Point2d topLeft = new Point2d();
        public Point2d topRight = new Point2d();
        public Point2d bottomLeft = new Point2d();
        public Point2d bottomRight = new Point2d();
    }

    @Structure.FieldOrder({
            "adjustingFocus",
            "adjustingExposure",
            "adjustingWhiteBalance",
            "uiRotation",})
    public static class DeviceStatusInfo extends Structure {
        // JNA maps a Java boolean to a native int by default, so each flag takes up four bytes in
        // the layout.
        public boolean adjustingFocus;
        public boolean adjustingExposure;
        public boolean adjustingWhiteBalance;
        public int uiRotation;
    }

    @Structure.FieldOrder({
            "all",
            "contrast",
            "glare",
            "darkness",
            "blur",
            "photocopy",
            "noFocused",})
    public static class QualityCheckResults extends Structure {
        public boolean all;
        public boolean contrast;
        public boolean glare;
        public boolean darkness;
        public boolean blur;
        public boolean photocopy;
        public boolean noFocused;
    }

    // Each Pointer is paired with the int after it, which gives its byte count. For example,
    // fullFrame.getByteArray(0, fullFrameSize) copies the full frame into a Java array.
    public Pointer fullFrame;
    public int fullFrameSize;
    public Pointer cropFrame;
    public int cropFrameSize;

    public int errorCode;
    public Quadrangle quadrangle = new Quadrangle();
    public DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
    public QualityCheckResults qualityCheckResults = new QualityCheckResults();
}
