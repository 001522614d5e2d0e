package com.galtador.idv.sdk.doc.api;

import com.galtador.idv.sdk.doc.jna.Camera.MetaImage;
import com.galtador.idv.sdk.doc.jna.Camera.NativeCameraProxy;
import com.galtador.idv.sdk.doc.o.init;
import com.galtador.idv.sdk.doc.o.stop;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the capture SDK's façade and for its closed native engine (NativeSdk): it opens the
 * camera (the stand-in camera films a test image), looks for a document in each frame and reports
 * every frame to onProcessedFrame. A document is the bright region that stands out from the
 * background (Otsu threshold) and has the shape of one of the configured documents; once one is
 * found, or when triggerCapture asks for it, the camera stops and onSuccess gets the frame and the
 * document cropped from it (PNG bytes; no crop when no document was found).
 */
public class CaptureSDK {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_NO_DOCUMENT = 1;

    /** Largest relative gap between a region's aspect ratio and a document's. */
    static final double ASPECT_TOLERANCE = 0.1;
    /** Share of a row or column that must be bright for it to belong to the document. */
    static final double FILL = 0.2;

    private Configuration configuration;
    private CaptureCallback.StartCallback callback;
    private volatile boolean captureRequested;
    private boolean capturing;

    public void start(Configuration configuration, CaptureCallback.StartCallback callback) {
        synchronized (this) {
            this.configuration = configuration == null ? new Configuration() : configuration;
            this.callback = callback;
            captureRequested = false;
            capturing = true;
        }
        stop.CaptureCallback$StartCallback = new init(this::onCameraFrame);
        NativeCameraProxy.startCamera();
    }

    /** Captures the next frame instead of waiting for a document to be found. */
    public void triggerCapture() {
        captureRequested = true;
    }

    void onCameraFrame(MetaImage frame) {
        CaptureResult result;
        CaptureCallback.StartCallback target;
        synchronized (this) {
            if (!capturing) {
                return;
            }
            result = process(frame, configuration);
            result.deviceStatusInfo.adjustingFocus = !NativeCameraProxy.hasConverged();
            target = callback;
            if (result.errorCode == ERROR_NONE || captureRequested) {
                capturing = false;
                init camera = stop.CaptureCallback$StartCallback;
                if (camera != null) {
                    camera.CaptureResult$Quadrangle();
                }
                result.fullFrame = png(frame, 0, 0, frame.getWidth(), frame.getHeight());
                if (result.errorCode == ERROR_NONE) {
                    CaptureResult.Quadrangle q = result.quadrangle;
                    result.cropFrame = png(frame, (int) q.topLeft.x, (int) q.topLeft.y,
                            (int) (q.bottomRight.x - q.topLeft.x), (int) (q.bottomRight.y - q.topLeft.y));
                }
            }
        }
        target.onProcessedFrame(result);
        if (result.fullFrame != null) {
            target.onSuccess(result);
        }
    }

    /** Looks for a document in a luminance frame; the quadrangle stays empty when none is found. */
    static CaptureResult process(MetaImage frame, Configuration configuration) {
        CaptureResult result = new CaptureResult();
        result.errorCode = ERROR_NO_DOCUMENT;
        int width = frame.getWidth();
        int height = frame.getHeight();
        byte[] pixels = frame.getBuffer();
        int threshold = otsuThreshold(pixels);
        int[] rowCounts = new int[height];
        int[] columnCounts = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] & 0xff) > threshold) {
                    rowCounts[y]++;
                    columnCounts[x]++;
                }
            }
        }
        int top = first(rowCounts, width * FILL), bottom = last(rowCounts, width * FILL);
        int left = first(columnCounts, height * FILL), right = last(columnCounts, height * FILL);
        if (top < 0 || left < 0) {
            return result;
        }
        int regionWidth = right - left + 1;
        int regionHeight = bottom - top + 1;
        // A region as large as the frame is the background, not a document lying on it.
        if (regionWidth == width && regionHeight == height) {
            return result;
        }
        double aspect = Math.max(regionWidth, regionHeight) / (double) Math.min(regionWidth, regionHeight);
        for (Document document : configuration.captureDocuments) {
            if (Math.abs(aspect - document.aspectRatio()) <= ASPECT_TOLERANCE * document.aspectRatio()) {
                result.errorCode = ERROR_NONE;
                result.quadrangle.topLeft.set(left, top);
                result.quadrangle.topRight.set(right + 1, top);
                result.quadrangle.bottomLeft.set(left, bottom + 1);
                result.quadrangle.bottomRight.set(right + 1, bottom + 1);
                break;
            }
        }
        return result;
    }

    private static int first(int[] counts, double minimum) {
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > minimum) {
                return i;
            }
        }
        return -1;
    }

    private static int last(int[] counts, double minimum) {
        for (int i = counts.length - 1; i >= 0; i--) {
            if (counts[i] > minimum) {
                return i;
            }
        }
        return -1;
    }

    /** The luminance that best splits the frame into two classes (Otsu's method). */
    private static int otsuThreshold(byte[] pixels) {
        long[] histogram = new long[256];
        long sum = 0;
        for (byte pixel : pixels) {
            histogram[pixel & 0xff]++;
            sum += pixel & 0xff;
        }
        long below = 0;
        long sumBelow = 0;
        double best = -1;
        int threshold = 255;
        for (int t = 0; t < 256; t++) {
            below += histogram[t];
            sumBelow += (long) t * histogram[t];
            long above = pixels.length - below;
            if (below == 0 || above == 0) {
                continue;
            }
            double meanBelow = sumBelow / (double) below;
            double meanAbove = (sum - sumBelow) / (double) above;
            double variance = (double) below * above * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (variance > best) {
                best = variance;
                threshold = t;
            }
        }
        return threshold;
    }

    private static byte[] png(MetaImage frame, int left, int top, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        byte[] pixels = frame.getBuffer();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int v = pixels[(top + y) * frame.getWidth() + left + x] & 0xff;
                image.setRGB(x, y, 0xff000000 | v << 16 | v << 8 | v);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
