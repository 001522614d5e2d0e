package com.galtador.idv.sdk.doc.o;

/**
 * Stand-in for the capture SDK's string-decoding runtime (an obfuscated class of the closed SDK):
 * the SDK's hidden strings stay hidden, so a block goes through unchanged and nothing is decoded.
 */
public final class CaptureCallback$InitCallback {

    private CaptureCallback$InitCallback() {
    }

    public static void CaptureCallback(char[] block, int[] key, boolean decrypt) {
    }
}
