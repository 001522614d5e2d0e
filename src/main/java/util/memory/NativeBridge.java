package util.memory;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge {
    util.memory.NativeBridge instance = null;
    util.memory.NativeBridge library = null;

    void _KxFg3nbC2dmSsCDYGQHco(util.memory.NativeHandle.NativeBuffer a0, util.memory.NativeHandle.NativeBuffer a1);

    void _Smm1KwaVWWLSo81Qs6rKSN(util.memory.NativeBuffer3.MemoryBlock a0, util.memory.NativeBuffer3.MemoryBlock a1, util.memory.NativeBuffer3.MemoryBlock a2, util.memory.NativeBuffer3.MemoryBlock a3, util.memory.NativeBuffer3.MemoryBlock a4, util.memory.NativeBuffer3.MemoryBlock a5, util.memory.NativeBuffer3.MemoryBlock a6);
}
