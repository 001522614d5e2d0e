/*
 * Unsafe-based accessor that supplies boolean, byte, float and double access on top of the base
 * class's primitives. Floats and doubles travel as their raw IEEE bit patterns through the int and
 * long accessors. Boolean and byte writes go to eu3.c or eu3.d, chosen by the eu3.g flag, which
 * also decides how getBoolean locates a byte within its word.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends du3 {

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final boolean getBoolean(long offset, Object target) {
    // Reads the addressed byte out of the aligned int word that holds it.
    if (eu3.g) {
      // ~3L & offset rounds the offset down to a multiple of four. With eu3.g set, offset 1 shifts
      // by (~1 & 3) << 3 = 16 bits, counting bytes from the word's high end.
      return (byte) (eu3.c.getInt(~3L & offset, target) >>> (int) ((~offset & 3L) << 3) & 0xff) != 0;
    } else {
      // Otherwise offset 1 shifts by (1 & 3) << 3 = 8 bits, counting bytes from the word's low
      // end.
      return (byte) (eu3.c.getInt(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
    }
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    if (eu3.g) {
      // Booleans are stored as byte 1 or 0, which getBoolean reads back as nonzero or zero.
      eu3.c(target, offset, value ? (byte) 1 : (byte) 0);
    } else {
      eu3.d(target, offset, value ? (byte) 1 : (byte) 0);
    }
  }

  @Override
  public final float getFloat(long offset, Object target) {
    return Float.intBitsToFloat(getInt(offset, target));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    putInt(Float.floatToIntBits(value), offset, target);
  }

  @Override
  public final double getDouble(long offset, Object target) {
    return Double.longBitsToDouble(getLong(offset, target));
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    if (eu3.g) {
      eu3.c(target, offset, value);
    } else {
      eu3.d(target, offset, value);
    }
  }
}
