package com.galtador.idv.sdk.doc.o;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.jna.Camera.CameraInfo;
import com.galtador.idv.sdk.doc.jna.Camera.MetaImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the capture SDK's camera controller (an obfuscated Camera2 wrapper driving the
 * device camera). It films a test image: the file named by the system property
 * {@value #IMAGE_PROPERTY} (any format ImageIO reads). Each frame is the image's luminance plane,
 * one byte a pixel, delivered every {@value #FRAME_INTERVAL_MS} ms on a background thread while
 * the camera runs.
 */
public class init {

    public static final String IMAGE_PROPERTY = "galtador.camera.image";
    public static final long FRAME_INTERVAL_MS = 100L;

    public interface FrameListener {
        void onCameraFrame(MetaImage frame);
    }

    private final FrameListener listener;
    private volatile Thread thread;

    public init(FrameListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return thread != null;
    }

    /** Camera info: the resolution is the test image's. */
    public CameraInfo init() {
        CameraInfo info = new CameraInfo();
        MetaImage frame = readFrame();
        if (frame != null) {
            info.resolution = frame.getWidth() + "x" + frame.getHeight();
            info.previewResolution = info.resolution;
            info.availableResolutions = info.resolution;
        }
        return info;
    }

    /** Starts the camera: frames flow until it is stopped. */
    public synchronized void CaptureResult$DeviceStatusInfo() {
        if (thread != null) {
            return;
        }
        MetaImage frame = readFrame();
        if (frame == null) {
            return;
        }
        Thread worker = new Thread(() -> {
            while (thread == Thread.currentThread()) {
                listener.onCameraFrame(frame);
                try {
                    Thread.sleep(FRAME_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera-stand-in");
        worker.setDaemon(true);
        thread = worker;
        worker.start();
    }

    /** Stops the camera. */
    public synchronized void CaptureResult$Quadrangle() {
        Thread worker = thread;
        thread = null;
        if (worker != null && worker != Thread.currentThread()) {
            worker.interrupt();
        }
    }

    /** Region of interest for focus and metering: a still image has nothing to meter. */
    public void CaptureCallback$InitCallback(CaptureResult.Quadrangle roi) {
    }

    /** Whether frames follow the device's orientation: a still image has only one. */
    public void CaptureCallback$StartCallback(boolean useDeviceOrientation) {
    }

    private MetaImage readFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                luminance[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
        }
        MetaImage frame = new MetaImage();
        frame.setBuffer(luminance);
        frame.setWidth(width);
        frame.setHeight(height);
        return frame;
    }
}
