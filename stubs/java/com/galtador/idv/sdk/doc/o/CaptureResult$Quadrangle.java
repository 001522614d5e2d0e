package com.galtador.idv.sdk.doc.o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for the capture SDK's image helper (an obfuscated class of the closed SDK): turns a
 * frame of ARGB_8888 pixels, as the engine hands them over, into a Bitmap.
 */
public final class CaptureResult$Quadrangle {

    private CaptureResult$Quadrangle() {
    }

    public static Bitmap onProcessedFrame(int width, int height, byte[] pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        return bitmap;
    }
}
