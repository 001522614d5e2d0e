package util.a.y.nativebridge;

public interface KeyParams {
    int getKeyLength();
    byte[] getSalt();
    int getIterations();
    int getFlags();
    byte getType();
    byte[] getNonce();
    byte getMode();
    int getPadding();
    int[] getSlots();
    int getVersion();
    byte[] getIv();
    boolean isExportable();
    int getOffset();

    // Members its callers use (added from the callers).
    int getStatus();
    byte getTrailerByte();
    // End of the members added from the callers.
}
