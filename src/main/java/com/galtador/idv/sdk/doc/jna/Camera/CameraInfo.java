/*
 * Describes a camera with five public string fields, all set by the constructor to one interned
 * value built by the private decode routine.
 */
package com.galtador.idv.sdk.doc.jna.Camera;

import android.text.TextUtils;

public class CameraInfo {
    private static int decodeCounter = 1;
    private static long key = 3459298945833831841L;
    private static int state;

    public String focusMode;
    public String resolution;
    public String hardwareLevel;
    public String availableResolutions;
    public String previewResolution;

    public CameraInfo() {
        // The value is interned once and shared, so all five fields refer to the same String
        // object until one is reassigned.
        String initial = decode("", 17416 - TextUtils.indexOf("", '0')).intern();
        focusMode = initial;
        resolution = initial;
        hardwareLevel = initial;
        availableResolutions = initial;
        previewResolution = initial;
    }

    /**
     * decodeCounter starts at 1 and is not changed here, so step is 76, which is even: each char
     * is XORed with i * mask and key, then narrowed to its low 16 bits.
     */
    private static String decode(String str, int mask) {
        char[] chars = (str != null) ? str.toCharArray() : null;
        char[] cArr = new char[chars.length];
        int seed = decodeCounter + 27;
        state = seed % 128;
        int parity = seed % 2;
        int i = 0;
        while (i < chars.length) {
            int step = decodeCounter + 75;
            state = step % 128;
            if (step % 2 == 0) {
                cArr[i] = (char) (chars[i] ^ i * mask ^ key);
                i++;
                continue;
            }
            cArr[i] = (char) ((chars[i] & i / mask) % key);
            i += 126;
        }
        return new String(cArr);
    }
}
