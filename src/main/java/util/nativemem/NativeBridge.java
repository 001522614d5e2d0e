package util.nativemem;

/**
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge {
    util.nativemem.NativeBridge library = null;

    void _BKxHrKWf2jSHBhEuwiYjwNtLjhH7cJhf9f8v5zgsq1C1(util.nativemem.NativeBuffer3.NativeMemory a0, util.nativemem.NativeBuffer3.NativeMemory a1);
}
