/*
 * Exposes the libcore Memory class; SDK_FLAG is always zero, set in the static initializer.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {
  public static final int SDK_FLAG;

  static {
    SDK_FLAG = 0;
    Class<Memory> memoryClass = Memory.class;
  }

  public static Class getMemoryClass() { return Memory.class; }
}
