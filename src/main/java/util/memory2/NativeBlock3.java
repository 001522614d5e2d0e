package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;

public class NativeBlock3 {

    private int headSize = 0;
    private Chunk headBlock = null;
    private Chunk tailBlock = null;
    private Chunk indexBlock = null;
    private int size = 0;
    private Chunk dataBlock = null;
    private Chunk pointerBlock = null;
    private Chunk keyBlock = null;
    private Chunk valueBlock = null;
    private Chunk lengthBlock = null;
    private Chunk cursorBlock = null;

    public static String label;
    private static long xorKey;
    private static int headPadding = 113;
    private static int headOffset = 68;
    private static int dataPadding = 99;
    private static int pointerOffset = 76;
    private static int valuePadding = 135;
    private static int valueOffset = 90;

    static {
        initKey();
        label = new String(decryptLabel("").intern());
    }

    private static String decryptLabel(String encoded) {
        char[] chars = (encoded != null) ? encoded.toCharArray() : null;
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ (i * seed) ^ xorKey);
        }
        String result = new String(decoded);
        return result;
    }

    public static void initKey() {
        xorKey = -1431825360133949684L;
    }

    // Splits the value into bytes, xors them with a rolling key and stores the result in a new block
    private Chunk packLong(long input) {
        Class<Long> longClass = long.class;
        int longSize = Native.getNativeSize(longClass);
        Chunk segment = new Chunk(longSize * 1);
        int byteCount = Native.getNativeSize(longClass) / Native.getNativeSize(byte.class);
        byte[] bytes = new byte[byteCount];

        for (int i = 0; i < byteCount; i++) {
            int shift = i * 8;
            bytes[i] = (byte) ((0xFFL << shift & input) >> shift);
        }

        int byte0 = 1420587998;
        for (int j = 0; j < byteCount; j++) {
            byte b = bytes[j];
            int unsignedB = ~(b & 0xFF);
            byte lowKeyByte = (byte) (byte0 & 0xFF);
            bytes[j] = (byte) (b ^ lowKeyByte);
            int shiftedKey = byte0 << BitUtil.rotationShift(int.class, 8, j);
            int nativeBitSize = Native.getNativeSize(int.class) * 8;
            int rightShifted = byte0 >>> (nativeBitSize - 1 - BitUtil.rotationShift(int.class, 8, j));
            byte0 = (shiftedKey | rightShifted) * unsignedB;
        }

        long result = 0L;
        for (int k = 0; k < byteCount; k++) {
            result |= (long) (bytes[k] & 0xFF) << k * 8;
        }

        segment.setLong(0, result);
        return segment;
    }

    // Same scheme as packLong, started from another key
    private Chunk packKeyBlock(long input) {
        Class<Long> longClass = long.class;
        int longSize = Native.getNativeSize(longClass);
        Chunk segment = new Chunk(longSize * 1);
        int byteCount = Native.getNativeSize(longClass) / Native.getNativeSize(byte.class);
        byte[] bytes = new byte[byteCount];

        for (int i = 0; i < byteCount; i++) {
            int shift = i * 8;
            bytes[i] = (byte) ((0xFFL << shift & input) >> shift);
        }

        int byte0 = 498599513;
        for (int j = 0; j < byteCount; j++) {
            byte b = bytes[j];
            int unsignedB = ~(b & 0xFF);
            byte lowKeyByte = (byte) (byte0 & 0xFF);
            bytes[j] = (byte) (b ^ lowKeyByte);
            int shiftedKey = byte0 << BitUtil.rotationShift(int.class, 8, j);
            int nativeBitSize = Native.getNativeSize(int.class) * 8;
            int rightShifted = byte0 >>> (nativeBitSize - 1 - BitUtil.rotationShift(int.class, 8, j));
            byte0 = (shiftedKey | rightShifted) * unsignedB;
        }

        long result = 0L;
        for (int k = 0; k < byteCount; k++) {
            result |= (long) (bytes[k] & 0xFF) << k * 8;
        }

        segment.setLong(0, result);
        return segment;
    }

    @Override
    public void finalize() {
        disposeAll();
    }

    public void disposeAll() {
        disposeSegments();
        disposeData();
        disposeValues();
    }

    public void disposeSegments() {
        try {
            headBlock.dispose();
        } finally {
            headBlock = null;
        }

        try {
            tailBlock.dispose();
        } finally {
            tailBlock = null;
        }

        try {
            indexBlock.dispose();
        } finally {
            indexBlock = null;
        }
    }

    public void allocate(int newSize) {
        size = newSize;

        if (dataBlock != null) {
            try {
                dataBlock.dispose();
            } finally {
                dataBlock = null;
            }
        }

        dataBlock = new Chunk(Native.getNativeSize(byte.class) * newSize + dataPadding);

        if (pointerBlock != null) {
            try {
                pointerBlock.dispose();
            } finally {
                pointerBlock = null;
            }
        }

        pointerBlock = new Chunk(Native.getNativeSize(long.class) * 1);

        long baseAddress = Pointer.nativeValue(dataBlock);
        long absoluteAddress = baseAddress + pointerOffset;
        Pointer targetPointer = new Pointer(absoluteAddress);
        pointerBlock.setPointer(0, targetPointer);

        if (keyBlock != null) {
            try {
                keyBlock.dispose();
            } finally {
                keyBlock = null;
            }
        }

        long capturedAddress = Pointer.nativeValue(pointerBlock);
        keyBlock = packKeyBlock(capturedAddress);
    }

    public void disposeData() {
        try {
            dataBlock.dispose();
        } finally {
            dataBlock = null;
        }

        try {
            pointerBlock.dispose();
        } finally {
            pointerBlock = null;
        }

        try {
            keyBlock.dispose();
        } finally {
            keyBlock = null;
        }
    }

    public void allocateHead(int newSize) {
        headSize = newSize;

        if (headBlock != null) {
            try {
                headBlock.dispose();
            } finally {
                headBlock = null;
            }
        }

        int allocSize = Native.getNativeSize(byte.class) * newSize + headPadding;
        headBlock = new Chunk(allocSize);

        if (tailBlock != null) {
            try {
                tailBlock.dispose();
            } finally {
                tailBlock = null;
            }
        }

        tailBlock = new Chunk(Native.getNativeSize(long.class) * 1);

        long baseAddr = Pointer.nativeValue(headBlock);
        long ptrOffset = baseAddr + headOffset;
        Pointer adjustedPtr = new Pointer(ptrOffset);
        tailBlock.setPointer(0, adjustedPtr);

        if (indexBlock != null) {
            try {
                indexBlock.dispose();
            } finally {
                indexBlock = null;
            }
        }

        long rawAddr = Pointer.nativeValue(tailBlock);
        indexBlock = packLong(rawAddr);
    }

    public byte[] readBytes() {
        if (dataBlock == null) {
            throw rethrow(new IOException(decryptLabel("").intern()));
        }

        int length = size;
        byte[] result = new byte[length];

        long readOffset = pointerOffset;
        dataBlock.read(readOffset, result, 0, length);

        return result;
    }

    public int readInt() {
        if (indexBlock == null || keyBlock == null) {
            throw rethrow(new IOException(decryptLabel("").intern()));
        }

        if (valueBlock != null) {
            try {
                valueBlock.dispose();
            } finally {
                valueBlock = null;
            }
        }

        int allocSize = Native.getNativeSize(int.class) * 1 + valuePadding;
        valueBlock = new Chunk(allocSize);

        if (lengthBlock != null) {
            try {
                lengthBlock.dispose();
            } finally {
                lengthBlock = null;
            }
        }

        long size = Native.getNativeSize(long.class) * 1;
        lengthBlock = new Chunk(size);

        long addr = Pointer.nativeValue(valueBlock);
        long offsetAddr = addr + valueOffset;
        Pointer ptr = new Pointer(offsetAddr);
        lengthBlock.setPointer(0, ptr);

        if (cursorBlock != null) {
            try {
                cursorBlock.dispose();
            } finally {
                cursorBlock = null;
            }
        }

        long addrLong = Pointer.nativeValue(lengthBlock);
        cursorBlock = packKeyedLong(addrLong);

        NativeBridge.instance._GJ5BSbK7wmyNetuDqN6kYk(cursorBlock, indexBlock, keyBlock);

        int readValue = valueBlock.getInt(valueOffset);
        return readValue;
    }

    public void writeBytes(byte[] data) {
        allocate(data.length);

        long offset = pointerOffset;
        int len = data.length;
        dataBlock.write(offset, data, 0, len);
    }

    private Chunk packKeyedLong(long value) {
        Class<Long> longClass = long.class;
        int byteSize = Native.getNativeSize(longClass);
        Chunk memoryBlock = new Chunk(byteSize * 1);

        long processed = value ^ 0x42fa85eeL;
        memoryBlock.setLong(0, processed);

        return memoryBlock;
    }

    public void disposeValues() {
        try {
            if (valueBlock != null) valueBlock.dispose();
        } finally {
            valueBlock = null;
        }

        try {
            if (lengthBlock != null) lengthBlock.dispose();
        } finally {
            lengthBlock = null;
        }

        try {
            if (cursorBlock != null) cursorBlock.dispose();
        } finally {
            cursorBlock = null;
        }
    }

    public void writePointer(Pointer pointer) {
        allocateHead(Native.POINTER_SIZE);
        tailBlock.setPointer(0, pointer);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class Chunk extends Memory {

        public Chunk(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            super.dispose();
        }
    }
}
