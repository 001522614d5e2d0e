/*
 * Carries one camera frame and its capture metadata: the raw bytes, size, device and interface
 * orientation, region-of-interest and autofocus modes, and three flags and states for focus,
 * exposure and white balance. It is a plain mutable holder with no logic beyond getters and
 * setters. NativeCameraProxy.onCameraFrame passes a MetaImage to native code.
 */
package com.galtador.idv.sdk.doc.jna.Camera;

import java.util.concurrent.atomic.AtomicBoolean;

public class MetaImage {
    /**
     * Stored by reference: setBuffer keeps the caller's array and getBuffer returns that same
     * array, so changes made to it after setting also change this frame.
     */
    private byte[] buffer;
    private int width;
    private int height;
    private int orientation;
    private int interfaceOrientation;

    private int roiMode;
    private int afMode;

    /**
     * These flags are AtomicBoolean, so a value set on one thread is visible to a get on another.
     * Unlike the int fields, they start true rather than false and keep that value until a setter
     * changes it.
     */
    private AtomicBoolean isFocused = new AtomicBoolean(true);
    private AtomicBoolean isExposed = new AtomicBoolean(true);
    private AtomicBoolean isWhiteBalanced = new AtomicBoolean(true);

    /**
     * The state and mode ints default to 0, and no setter checks their values, so any int passed
     * in is stored as is.
     */
    private int afState;
    private int aeState;
    private int awbState;

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getInterfaceOrientation() {
        return interfaceOrientation;
    }

    public void setInterfaceOrientation(int interfaceOrientation) {
        this.interfaceOrientation = interfaceOrientation;
    }

    public int getRoiMode() {
        return roiMode;
    }

    public void setRoiMode(int roiMode) {
        this.roiMode = roiMode;
    }

    public boolean getIsFocused() {
        return isFocused.get();
    }

    public boolean getIsExposed() {
        return isExposed.get();
    }

    public boolean getIsWhiteBalanced() {
        return isWhiteBalanced.get();
    }

    public void setIsFocused(boolean isFocused) {
        this.isFocused.set(isFocused);
    }

    public void setIsExposed(boolean isExposed) {
        this.isExposed.set(isExposed);
    }

    public void setIsWhiteBalanced(boolean isWhiteBalanced) {
        this.isWhiteBalanced.set(isWhiteBalanced);
    }

    public int getAfState() {
        return afState;
    }

    public void setAfState(int afState) {
        this.afState = afState;
    }

    public int getAfMode() {
        return afMode;
    }

    public void setAfMode(int afMode) {
        this.afMode = afMode;
    }

    public int getAeState() {
        return aeState;
    }

    public void setAeState(int aeState) {
        this.aeState = aeState;
    }

    public int getAwbState() {
        return awbState;
    }

    public void setAwbState(int awbState) {
        this.awbState = awbState;
    }
}
