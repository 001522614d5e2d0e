package util.memory2;

import com.sun.jna.Pointer;

/**
 * The four pointer arguments of a native call into libidp-shared, written one by one; reading
 * the result runs the call and gives its status.
 */
public class NativeBufferPool {
    private Pointer pointer;
    private Pointer tail;
    private Pointer head;
    private Pointer target;

    public NativeBufferPool() {}

    public int readInt() {
        return IdpSharedBinding28.instance._485a2wdgkUNB5912LEdAfj(pointer, tail, head, target);
    }

    public void writeHeadPointer(Pointer a0) {
        head = a0;
    }

    public void writePointerAt(Pointer a0) {
        pointer = a0;
    }

    public void writeTailPointer(Pointer a0) {
        tail = a0;
    }

    public void writeTargetPointer(Pointer a0) {
        target = a0;
    }
}
