package util.runtime.jna.memory;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BlockLinker {
    util.runtime.jna.memory.BlockLinker instance = null;

    void link(util.runtime.jna.memory.NativeReader.NativeBlock a0, util.runtime.jna.memory.NativeReader.NativeBlock a1);
}
