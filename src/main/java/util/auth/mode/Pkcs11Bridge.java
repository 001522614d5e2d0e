/*
 * Forwards encryption and decryption calls into a native layer. Each method writes every argument,
 * in a fixed order, into a packer object (LongPacker, NativeStore or NativeBlock), then reads back
 * a status int, a byte array and an int array in that order. The bytes and ints are copied into
 * the caller's arrays, and the status is returned. Only IOException becomes -100; other exceptions
 * reach the caller.
 */
package util.auth.mode;

import com.sun.jna.Pointer;

import java.io.IOException;

import util.codec.Codec;
import util.memory3.LongPacker;
import util.memory3.NativeBlock;
import util.memory3.NativeStore;

public class Pkcs11Bridge {
    /**
     * Public, non-final field; with the private constructor below, this is the only instance the
     * class itself creates.
     */
    public static Pkcs11Bridge INSTANCE = new Pkcs11Bridge();
    
    private Pkcs11Bridge() {
    }
    
    /**
     * Each of the twenty-three arguments goes to its own packer call in declaration order. The
     * exception is extraData, which takes one of two calls depending on null. outBuffer and
     * outData are written last, after all inputs.
     */
    public int encryptUpdate(final Pointer initMutex, final Pointer getMutex, final Pointer freeProc, final int freeMutexProc, final int performSelfTest, final int inLength, final byte[] inData, final int dataOffset, final byte[] header, final int signatureOffset, final int bufSize, final int diagType, final byte[] extraData, final int keyIndex, final int cipherKeyLen, final byte[] auxData, final int mechanismIndex, final byte[] payload, final int infoLength, final int statusCode, final int modeType, final byte[] outBuffer, final int[] outData) {
        try {
            final LongPacker longPacker = new LongPacker();
            longPacker.storePointer(initMutex);
            longPacker.setPointerValue(getMutex);
            longPacker.writePointer(freeProc);
            longPacker.writeIntToQuaternary(freeMutexProc);
            longPacker.writeInt(performSelfTest);
            longPacker.writeInt2(inLength);
            longPacker.writePrimary(inData);
            longPacker.writeIntToTertiary(dataOffset);
            longPacker.writeHeader(header);
            longPacker.writeIntToPrimary(signatureOffset);
            longPacker.storeInt(bufSize);
            longPacker.storeInt2(diagType);
            if (extraData == null) {
                // no extra data: pass a null pointer instead
                longPacker.writePointerAlt(new Pointer((long)0));
            } else {
                longPacker.writeBytes(extraData);
            }
            longPacker.writeIntToSecondary(keyIndex);
            longPacker.writeInt3(cipherKeyLen);
            longPacker.writeBytes2(auxData);
            longPacker.chainInt(mechanismIndex);
            longPacker.writePayload(payload);
            longPacker.writeInt4(infoLength);
            longPacker.writeIntSlot(statusCode);
            longPacker.allocateInt(modeType);
            longPacker.writeTrailer(outBuffer);
            longPacker.writeInts(outData);
            // Results must be read as status, then bytes, then ints; the status becomes the return
            // value.
            final int readInt = longPacker.readInt();
            final byte[] bytes = longPacker.readBytes();
            // Fills outBuffer from index 0 with bytes.length elements. A result longer than
            // outBuffer throws ArrayIndexOutOfBoundsException, which the IOException handler does
            // not catch.
            System.arraycopy(bytes, 0, outBuffer, 0, bytes.length);
            // The mask is applied only after the read bytes have been copied into outBuffer.
            Codec.applyKeyMask(bytes);
            final int[] ints = longPacker.readInts();
            System.arraycopy(ints, 0, outData, 0, ints.length);
            return readInt;
        }
        catch (IOException ex) {
            // I/O failure is reported as error code -100
            return -100;
        }
    }
    
    /**
     * Same pattern in shorter form: three pointers, two ints, then data and outlen. data is both
     * an input and the destination for the returned bytes.
     */
    public int encryptFinal(final Pointer funcList, final Pointer counterPointer, final Pointer eventPointer, final int initMutex, final int freeMutex, final byte[] data, final int[] outlen) {
        try {
            final NativeStore sharedMemory = new NativeStore();
            sharedMemory.bindPrimary(funcList);
            sharedMemory.bindSecondary(counterPointer);
            sharedMemory.bindSpare(eventPointer);
            sharedMemory.allocateSpare(initMutex);
            sharedMemory.allocateMark(freeMutex);
            sharedMemory.writeBytes(data);
            sharedMemory.writeInts(outlen);
            final int n = sharedMemory.readIntAt();
            final byte[] bytes = sharedMemory.readBytes();
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            Codec.applyKeyMask(bytes);
            final int[] ints = sharedMemory.readInts();
            System.arraycopy(ints, 0, outlen, 0, ints.length);
            return n;
        }
        catch (IOException ex) {
            // Same -100 mapping as encryptUpdate.
            return -100;
        }
    }
    
    /**
     * Unlike encryptFinal, the returned bytes land in srcData rather than data, so srcData serves
     * as both input and output.
     */
    public int decryptUpdate(final Pointer initMutex, final Pointer counterPointer, final Pointer eventPointer, final int initMutex2, final int freeMutex, final byte[] data, final int bufferSize, final byte[] srcData, final int[] outlen) {
        try {
            final NativeBlock nativeBlock = new NativeBlock();
            nativeBlock.writePointerC(initMutex);
            nativeBlock.writePointerB(counterPointer);
            nativeBlock.writePointerA(eventPointer);
            nativeBlock.setOffsetB(initMutex2);
            nativeBlock.writeIntA(freeMutex);
            nativeBlock.writeBytesA(data);
            nativeBlock.writeIntBuffer(bufferSize);
            nativeBlock.writeBytesB(srcData);
            nativeBlock.writeIntArray(outlen);
            final int n = nativeBlock.readInt();
            final byte[] bytes = nativeBlock.readBytes();
            System.arraycopy(bytes, 0, srcData, 0, bytes.length);
            Codec.applyKeyMask(bytes);
            final int[] ints = nativeBlock.readIntArray();
            System.arraycopy(ints, 0, outlen, 0, ints.length);
            return n;
        }
        catch (IOException ex) {
            return -100;
        }
    }
}
