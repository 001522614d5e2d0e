package util.runtime.jna.memory;

import org.junit.Test;

/** Reset on a reader that was allocated but never read releases its blocks without a NullPointerException. */
public class NativeReaderTest {
    @Test
    public void resetAfterAllocateWithoutReadReleases() {
        NativeReader reader = new NativeReader();
        reader.allocate(16);
        reader.reset();
    }
}
