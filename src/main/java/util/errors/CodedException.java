/*
 * Defines a checked exception that carries an integer code and an optional detail string, and
 * builds its message from a per-code text decoded at runtime from the static char table byteAt,
 * using the long key and a per-call salt. Each constructor stores its fields and then calls
 * report(), which reflectively fetches a Class and a String from this instance and passes them
 * with a boolean to Preconditions.reportError. getMessage maps the code through nested labeled
 * blocks to one of thirteen message builders. getMessage, report, decrypt and getCode all advance
 * two static counters, flowCounter and flowToggle, and the parity of these counters picks
 * branches, so results depend on the order of earlier calls across all instances.
 */
package util.errors;

import util.math.Arith;
import util.math.BitOps;
import unnamed.IntMath;

import util.codec.hex.Preconditions;

/**
 * The code and detail are fixed at construction, and detail stays empty unless the two-argument
 * constructor is used.
 */
public class CodedException extends Exception {

  /**
   * Byte table that makeName reads as successive value deltas, starting at index 4.
   */
  private static byte[] dataBytes = null;
  private static int dataOffset;
  /**
   * Byte table that report and getCode read at index 4 for a seed, and that buildName reads as
   * deltas.
   */
  private static byte[] lookupBytes = null;
  private static int lookupOffset;
  // Counters that only steer the branch arithmetic below.
  private static int flowCounter;
  /**
   * All instances share this counter with flowCounter, with no synchronization. Each update stores
   * a value mod 128, and the next method reads the other counter, so parity decisions depend on
   * the history of calls.
   */
  private static int flowToggle;
  /**
   * decrypt multiplies this by the character index as a long, so the product wraps and only its
   * low 16 bits survive the char cast.
   */
  private static long key;
  /**
   * Source chars for decrypt; each message occupies length consecutive entries starting at the
   * offset passed in.
   */
  private static char[] byteAt;

  /**
   * Empty by default, so the one-argument form appends nothing after the code in getMessage.
   */
  private String detail = "";
  private int code;

  static {
    // The tables, counters and key are all set here, before any constructor can call report.
    initDataBytes();
    initLookupBytes();
    // Starting values are flowCounter 0 and flowToggle 1; the first report then computes 1 + 21 =
    // 22, an even sum.
    flowCounter = 0;
    flowToggle = 1;
    key = 5648502104791061083L;
    byteAt = new char[]{};
  }

  public CodedException(int code) {
    this.code = code;
    // Called last, so code is already assigned when report calls methods on this instance
    // reflectively.
    report();
  }

  @Override
  public String getMessage() {
    // entryMask plus (entry ^ 0x27 | entryMask) equals (entry & 0x27) + (entry | 0x27), which is
    // entry + 39. With flowCounter 0 the sum is 39, which is odd, so the first switch is used.
    int entry = flowCounter;
    int entryMask = entry & 0x27;
    int entryNext = entryMask + (entry ^ 0x27 | entryMask);
    flowToggle = entryNext % 128;
    int entryParity = entryNext % 2;
    int zero = 0;
    int ninetySeven = 97;
    int twentySix = 26;
    // Each case breaks out of the labeled block named for its code and lands on the statement just
    // after that block's closing brace. code0 is outermost and code11 innermost, so code 12 falls
    // through to the first builder, code 11 reaches the second, and so on out to code 0 at the
    // end.
    code0: {
      code1: {
        code2: {
          code3: {
            otherCode: {
              code5: {
                code6: {
                  code7: {
                    code8: {
                      code9: {
                        code10: {
                          code11: {
                            if ((entryParity == 0 ? 0 : 1) != 0) {
                              // Code 4, negative codes and any code above 12 go to otherCode,
                              // whose builder omits the detail.
                              switch (code) {
                                case 0:
                                  break code0;
                                case 1:
                                  break code1;
                                case 2:
                                  break code2;
                                case 3:
                                  break code3;
                                case 5:
                                  break code5;
                                case 6:
                                  break code6;
                                case 7:
                                  break code7;
                                case 8:
                                  break code8;
                                case 9:
                                  break code9;
                                case 10:
                                  break code10;
                                case 11:
                                  break code11;
                                case 12:
                                  break;
                                default:
                                  break otherCode;
                              }
                            } else {
                              int selected = code;
                              try {
                                int trap = 79 / 0;
                              } catch (Throwable e) {
                                throw e;
                              }
                              switch (selected) {
                                case 0:
                                  break code0;
                                case 1:
                                  break code1;
                                case 2:
                                  break code2;
                                case 3:
                                  break code3;
                                case 5:
                                  break code5;
                                case 6:
                                  break code6;
                                case 7:
                                  break code7;
                                case 8:
                                  break code8;
                                case 9:
                                  break code9;
                                case 10:
                                  break code10;
                                case 11:
                                  break code11;
                                case 12:
                                  break;
                                default:
                                  break otherCode;
                              }
                            }
                            // Builder for code 12: the decoded prefix, then the code, then the
                            // detail. intern makes equal prefixes share one String instance.
                            String s = decrypt(33, '\ua804', 296).intern() + code + detail;
                            // Adds 121 to flowCounter and stores the result as the new flowToggle;
                            // the computed parity is not used.
                            int next = flowCounter + 122 - 1;
                            flowToggle = next % 128;
                            int odd = next % 2;
                            return s;
                          }
                          // Reached by code 11.
                          String s = decrypt(32, '\0', 264).intern() + code + detail;
                          int state = flowToggle;
                          int mask = state & 0x4b;
                          int carry = (state ^ 0x4b | mask) << 1;
                          int neg = -((state | 0x4b) & ~mask);
                          // carry is (state | 0x4b) << 1 and neg is -(state ^ 0x4b). The
                          // xor-plus-shifted-and sum is their plain sum, which reduces to state +
                          // 75; with state 2 that gives 77.
                          int next = (carry ^ neg) + ((neg & carry) << 1);
                          flowCounter = next % 128;
                          if ((next % 2 != 0 ? 1 : zero) == 0) {
                            return s;
                          }
                          try {
                            throw null;
                          } catch (Throwable e) {
                            throw e;
                          }
                        }
                        // Reached by code 10; the arithmetic below reduces to flowCounter + 3.
                        String s = decrypt(32, '\uadad', 232).intern() + code + detail;
                        int state = flowCounter;
                        int carry = (state ^ 3 | state & 3) << 1;
                        int neg = -(~state & 3 | state & ~3);
                        int next = (carry & neg) + (neg | carry);
                        flowToggle = next % 128;
                        int odd = next % 2;
                        return s;
                      }
                      // Reached by code 9; flowToggle becomes flowCounter + 11, mod 128.
                      String s = decrypt(32, '\0', 200).intern() + code + detail;
                      int next = flowCounter + 12 - 1;
                      flowToggle = next % 128;
                      if ((next % 2 == 0 ? 97 : 71) != 97) {
                        return s;
                      }
                      try {
                        int trap = 66 / 0;
                        return s;
                      } catch (Throwable e) {
                        throw e;
                      }
                    }
                    // Reached by code 8; the shifted or minus the xor equals state + 73.
                    String s = decrypt(26, '\u4d9f', 174).intern() + code + detail;
                    int state = flowToggle;
                    int next = ((state | 0x49) << 1) - (state ^ 0x49);
                    flowCounter = next % 128;
                    int odd = next % 2;
                    return s;
                  }
                  // Reached by code 7; carry + neg again amounts to state + 83.
                  String s = decrypt(36, '\0', 106).intern() + code + detail;
                  int state = flowCounter;
                  int carry = (state | 0x53) << 1;
                  int neg = -(state ^ 0x53);
                  int next = ((carry | neg) << 1) - (neg ^ carry);
                  flowToggle = next % 128;
                  int odd = next % 2;
                  return s;
                }
                // Reached by code 6; mask - ~x - 1 equals mask + x, which gives state + 53.
                String s = decrypt(32, '\0', 142).intern() + code + detail;
                int state = flowToggle;
                int mask = state & 0x35;
                int next = mask - ~(state ^ 0x35 | mask) - 1;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                  return s;
                }
                try {
                  int trap = 33 / 0;
                  return s;
                } catch (Throwable e) {
                  throw e;
                }
              }
              // Reached by code 5; xor plus the shifted and gives state + 49.
              String s = decrypt(26, '\0', 80).intern() + code + detail;
              int state = flowCounter;
              int next = (state ^ 0x31) + ((state & 0x31) << 1);
              flowToggle = next % 128;
              if ((next % 2 != 0 ? 27 : ninetySeven) == 27) {
                return s;
              }
              try {
                throw null;
              } catch (Throwable e) {
                throw e;
              }
            }
            // Codes without a message of their own carry no detail.
            String s = decrypt(12, '\0', 329).intern() + code;
            // Reached through otherCode. Since ~-x equals x - 1, the expression below reduces to
            // state + 73.
            int state = flowCounter;
            int mask = state & 0x49;
            int next = ((state ^ 0x49 | mask) << 1) - ~-((state | 0x49) & ~mask) - 1;
            flowToggle = next % 128;
            if ((next % 2 == 0 ? 59 : twentySix) != 59) {
              return s;
            }
            try {
              throw null;
            } catch (Throwable e) {
              throw e;
            }
          }
          // Reached by code 3; the update below is state + 23.
          String s = decrypt(26, '\uabe5', 54).intern() + code + detail;
          int state = flowToggle;
          int mask = state & 0x17;
          int next = mask + (state ^ 0x17 | mask);
          flowCounter = next % 128;
          int odd = next % 2;
          return s;
        }
        // Reached by code 2; rest is state ^ 0x27 and carry holds the doubled common bits, so
        // their sum is state + 39.
        String s = decrypt(22, '\0', 32).intern() + code + detail;
        int state = flowCounter;
        int mask = state & 0x27;
        int rest = (state | 0x27) & ~mask;
        int carry = mask << 1;
        int next = (rest ^ carry) + ((rest & carry) << 1);
        flowToggle = next % 128;
        int odd = next % 2;
        return s;
      }
      // Reached by code 1; the new flowToggle comes from IntMath.add applied to the xor and the
      // doubled and parts.
      String s = decrypt(14, '\0', 18).intern() + code + detail;
      int state = flowCounter;
      int next = IntMath.add(state ^ 0x68, (state & 0x68) << 1, 0, 1);
      flowToggle = next % 128;
      int odd = next % 2;
      return s;
    }
    // Reached by code 0 through the outermost label; the next flowCounter comes from BitOps.add.
    String s = decrypt(16, '\0', 2).intern() + code + detail;
    int state = flowToggle;
    int next = BitOps.add((state | 0x5e) << 1, state ^ 0x5e, 0, 1);
    flowCounter = next % 128;
    int odd = next % 2;
    return s;
  }

  public void report() {
    try {
      int state = flowToggle;
      int mask = state & 0x15;
      // Equals state + 21. With flowToggle 1 that is 22, which is even, so the ternary yields 43
      // and the first branch passes true to reportError; an odd sum passes false. Apart from that
      // flag, the two branches do identical work.
      int next = mask - ~(state ^ 0x15 | mask) - 1;
      flowCounter = next % 128;
      if ((next % 2 != 0 ? 56 : 43) != 56) {
        Class type;
        byte first;
        byte second;
        byte third;
        try {
          Class<Object> objectClass = Object.class;
          byte seed = lookupBytes[4];
          byte length = (byte) seed;
          // Looks up a public no-argument method on Object whose name buildName derives from the
          // seed byte, calls it on this, and treats the result as a Class.
          type = (Class) objectClass.getMethod(buildName(length, (byte) (length - 1), (byte) seed), null).invoke(this, null);
          first = (byte) 0;
          second = (byte) first;
          third = (byte) second;
        } catch (Throwable e) {
          // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
          // unwrapping the cause rethrows the original exception. Errors from the lookup itself
          // have no cause and are rethrown as they are.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        String message;
        try {
          // makeName with all-zero arguments builds the eight-character name of a public
          // no-argument method on this class, and its String result becomes the reported message.
          message = (String) CodedException.class.getMethod(makeName(first, second, third), null).invoke(this, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Preconditions.reportError(true, type, message);
      } else {
        Class type;
        byte first;
        byte second;
        byte third;
        try {
          Class<Object> objectClass = Object.class;
          byte seed = lookupBytes[4];
          byte length = (byte) seed;
          type = (Class) objectClass.getMethod(buildName(length, (byte) (length - 1), (byte) seed), null).invoke(this, null);
          first = (byte) 0;
          second = (byte) first;
          third = (byte) second;
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        String message;
        try {
          message = (String) CodedException.class.getMethod(makeName(first, second, third), null).invoke(this, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Preconditions.reportError(false, type, message);
      }
      int exitState = flowToggle;
      int exitMask = exitState & 0x2d;
      // Reduces to state + 45, stored mod 128 in flowCounter.
      int exitNext = ((exitState | 0x2d) & ~exitMask) - ~(exitMask << 1) - 1;
      flowCounter = exitNext % 128;
      int exitOdd = exitNext % 2;
    } catch (Throwable undeclared) {
      // report declares no checked exceptions, so anything caught here, including the unwrapped
      // causes, leaves unchanged through sneakyThrow.
      throw sneakyThrow(undeclared);
    }
  }

  private static String decrypt(int length, char salt, int offset) {
    char[] chars = new char[length];
    // flowToggle is set once here and the loop writes only flowCounter, so step is the same on
    // every pass and every character takes the same branch. For example, flowCounter 0 gives
    // flowToggle 17 and step 126, which is even, so the xor branch runs.
    int next = flowCounter + 17;
    flowToggle = next % 128;
    int odd = next % 2;
    int index = 0;
    while ((index < length ? 1 : 0) == 1) {
      int step = flowToggle + 109;
      flowCounter = step % 128;
      if ((step % 2 != 0 ? 18 : 19) != 18) {
        // Each character mixes its source char with index times key and with the salt, and the
        // casts truncate the long result to 16 bits. At index 0 the key term vanishes, so the
        // first character depends only on the source char and the salt.
        chars[index] = (char) (int) (byteAt[offset + index] ^ index * key ^ salt);
        index++;
        continue;
      }
      chars[index] = (char) (int) ((byteAt[offset % index] & (index ^ key)) - salt);
      index += 71;
    }
    return new String(chars);
  }

  public CodedException(int code, String detail) {
    this.code = code;
    StringBuilder builder = new StringBuilder();
    // The detail passes through Arith.appendAll together with a two-character decoded string and a
    // fresh builder; getMessage later places the result right after the code.
    this.detail = Arith.appendAll(decrypt(2, '\u9c9e', 0), builder, detail);
    report();
  }

  private static void initDataBytes() {
    dataBytes = new byte[]{};
    dataOffset = 62;
  }

  /**
   * Builds a string one byte at a time: the first byte is the starting value, and each later byte
   * is the previous one minus the next table entry plus 2. With arguments 0, 0, 0 the start is
   * 116, the length is 8, and the table is read from index 4 through 10.
   */
  private static String makeName(byte first, byte second, byte third) {
    int index = 3 - third * 4;
    byte[] source = dataBytes;
    int value = second * 2 + 116;
    int length = 8 - first * 3;
    byte[] out = new byte[length];
    int last = length - 1;
    int pos;
    if (source == null) {
      pos = 0;
      // With no table, the start is lowered by last - 2; for length 8 it becomes 116 - 7 + 2 =
      // 111.
      value = value + -last + 2;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) value;
      if (pos == last) {
        // The String(byte[], int) constructor places the given high byte over each byte, so with 0
        // every char is the byte's unsigned value.
        return new String(out, 0);
      }
      index++;
      pos++;
      value = value + -source[index] + 2;
    }
  }

  /**
   * Uses the same delta scheme as makeName with the sign reversed: each later byte adds the table
   * entry and subtracts 2. first sets the length at 8 minus 4 per unit, so a first of 1 gives 4,
   * and reading starts at index + 5.
   */
  private static String buildName(byte first, int index, int base) {
    byte[] source = lookupBytes;
    int value = base + 103;
    int length = 8 - first * 4;
    int pos = index + 4;
    byte[] out = new byte[length];
    int written;
    if (source == null) {
      written = 0;
      // With no table, the start grows by length - 2; for example, base 0 and length 4 give 103 +
      // 2 = 105.
      value = value + length - 2;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      out[written] = (byte) value;
      if (nextWritten == length) {
        return new String(out, 0);
      }
      pos++;
      byte delta = source[pos];
      written = nextWritten;
      value = value + delta - 2;
    }
  }

  private static void initLookupBytes() {
    lookupBytes = new byte[]{};
    lookupOffset = 105;
  }

  public int getCode() {
    try {
      int state = flowToggle;
      int mask = state & 0x2d;
      int high = -(-(state | 0x2d));
      // high equals state | 0x2d, so the sum is state + 45; an even sum returns code without the
      // reflective call.
      int next = (mask ^ high) + ((high & mask) << 1);
      flowCounter = next % 128;
      int even = next % 2 != 0 ? 0 : 1;
      int four = 4;
      int result;
      if (even != 0) {
        result = code;
      } else {
        // code is returned on this path too; the static call on Object below runs only for its
        // side effects, and its result is discarded.
        result = code;
        try {
          Class<Object> objectClass = Object.class;
          byte seed = (byte) lookupBytes[4];
          byte mixed = (byte) (seed | 6);
          ((Integer) objectClass.getMethod(buildName(seed, mixed, (byte) (mixed - 5)), null).invoke(null, null)).intValue();
        } catch (Throwable e) {
          try {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          } catch (Throwable rethrown) {
            throw rethrown;
          }
        }
      }
      int exitState = flowCounter;
      // Reduces to flowCounter + 65, stored mod 128 in flowToggle.
      int exitNext = (exitState & ~0x41 | ~exitState & 0x41) - ~-(-((exitState & 0x41) << 1)) - 1;
      flowToggle = exitNext % 128;
      if ((exitNext % 2 == 0 ? 45 : four) != 45) {
        return result;
      }
      try {
        int trap = 3 / 0;
        return result;
      } catch (Throwable e) {
        throw e;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so a checked throwable passes the compiler without a
    // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(...),
    // although the method never returns normally.
    throw (T) thrown;
  }
}
