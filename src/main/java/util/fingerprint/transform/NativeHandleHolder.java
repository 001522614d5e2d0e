package util.fingerprint.transform;

import com.gemalto.idp.mobile.core.IdpException;
import com.sun.jna.Pointer;

import unnamed.BitMixer;
import util.codec.ErrorMessages;
import util.a.y.nativebridge.KeyLimits;
import util.a.y.nativebridge.NativeBridge;

/**
 * Holds a native key pair handle and reports its block size through the native bridge.
 */
public class NativeHandleHolder implements KeyLimits {
  private static int flowCounter;
  private static int flowIndex = 1;

  /**
   * Handle to a native key pair.
   */
  private NativeHandleHolder.NativeRef handle;

  /**
   * Builds a key which is a holder for a native handle.
   *
   * @param nativeHandle handle to native key pair
   */
  public NativeHandleHolder(final Pointer nativeHandle) {
    // The handle wraps the same native address as the given pointer and does not copy the memory
    // behind it.
    handle = new NativeHandleHolder.NativeRef(nativeHandle);
  }

  /**
   * Native pointer wrapper that is handed to the native bridge on finalization.
   */
  public class NativeRef extends Pointer {
    private static byte[] table = null;
    private static int tableSeed;
    private static int flowCounter;
    private static int flowIndex;

    static {
      // The table must be filled before decode runs, because decode reads from it.
      initTable();
      flowCounter = 0;
      flowIndex = 1;
    }

    /**
     * Builds the reference using the given pointer.
     *
     * @param nativeHandle native handle
     */
    public NativeRef(final Pointer nativeHandle) {
      // Only the raw address is taken, so this reference and the given pointer point at the same
      // native memory.
      super(Pointer.nativeValue(nativeHandle));
    }

    @Override
    public void finalize() throws Throwable {
      flowIndex = (flowCounter + 27) % 128;
      try {
        // An error code from the bridge is turned into an IdpException, which is ignored here so
        // that finalization can finish.
        ErrorMessages.raise(NativeBridge.instance.getHandleInfo(this));
      } catch (IdpException e) {
        // Errors reported by the native bridge are ignored during finalization
      } catch (Throwable t) {
        // Other failures still run the superclass finalizer before they are rethrown.
        try {
          super.finalize();
        } catch (Throwable ignored) {
        }
        throw t;
      }
      try {
        super.finalize();
      } catch (Throwable ignored) {
      }

      int step = flowIndex + 53;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        try {
          final Class<Object> type = Object.class;
          final byte zero = (byte) 0;
          ((Integer) type.getMethod(decode(zero, zero, zero), (Class<?>[]) null)
              .invoke(null, (Object[]) null)).intValue();
        } catch (Throwable t) {
          if (t.getCause() != null) {
            throw t.getCause();
          }
          throw t;
        }
      }
    }

    // Rebuilds a string from the delta table
    private static String decode(byte base, byte size, byte position) {
      byte[] source = table;
      int index = 4 - position * 4;
      int value = base * 3 + 104;
      // Output length grows in steps of four from a minimum of eight bytes. Each following byte is
      // the previous one minus the next table delta plus three.
      int length = size * 4 + 8;
      byte[] result = new byte[length];
      int last = length - 1;
      int i = 0;
      if (source == null) {
        index++;
        value = value + -last + 3;
      }
      while (true) {
        result[i] = (byte) value;
        if (i == last) {
          return new String(result, 0);
        }
        i++;
        byte delta = source[index];
        index++;
        value = value + -delta + 3;
      }
    }

    private static void initTable() {
      table = new byte[] { 94, -84, -115, 39, 10, -15, 14, 40, -41, 14, 2 };
      tableSeed = 134;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getBlockSize() {
    flowCounter = (flowIndex + 19) % 128;
    // The count comes from the native bridge for this handle.
    int count = NativeBridge.instance.getHandleCount(handle);
    int step = flowIndex + 115;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      return count;
    }
    throw null;
  }

  /**
   * Returns the native handle.
   *
   * @return native handle
   */
  public Pointer getPointer() {
    int current = flowIndex;
    int step = BitMixer.mix(current ^ 0x62, (current & 0x62) << 1, 0, -1);
    flowCounter = step % 128;
    if (step % 2 == 0) {
      return handle;
    }
    throw null;
  }
}
