package com.galtador.idv.sdk.doc.o;

/**
 * Stand-in for the capture SDK's camera registry (an obfuscated class of the closed SDK): holds
 * the open camera for NativeCameraProxy.
 */
public final class stop {

    /** The camera in use, or null when none is open. */
    public static init CaptureCallback$StartCallback;

    private stop() {
    }

    /**
     * Whether focus, exposure and white balance have settled. The stand-in camera films a still
     * image, so they have as soon as it runs.
     */
    public static boolean CaptureCallback$InitCallback() {
        init camera = CaptureCallback$StartCallback;
        return camera != null && camera.isRunning();
    }
}
