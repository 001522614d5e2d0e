package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public interface OSDetector {
    util.nativeio.OSDetector library = null;

    void _HF1HwTJrrzYFhe5wvwES9egR2CeSoPfjt(util.nativeio.NativeBuffer2.MemoryBlock a0, util.nativeio.NativeBuffer2.MemoryBlock a1);
}
