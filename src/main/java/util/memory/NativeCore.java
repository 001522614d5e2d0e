package util.memory;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeCore {
    util.memory.NativeCore instance = null;

    void _Smm1KwaVWWL8a8yK54meBx(util.memory.NativeStream.NativeBlock a0, util.memory.NativeStream.NativeBlock a1, util.memory.NativeStream.NativeBlock a2, util.memory.NativeStream.NativeBlock a3, util.memory.NativeStream.NativeBlock a4);
}
