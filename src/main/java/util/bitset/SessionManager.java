/*
 * Turns a token string into a selected Connector engine and then answers status queries by reading
 * that engine. The constructor calls configure. A non-empty token is read as PackedBits and
 * parseSource checks its last 5 bits against the rest. parseId then takes a mode from it, and
 * applyMode installs the matching Connector and binds the payload. A null or empty token goes
 * through initialize instead, which enables a TokenReader and builds a session name with
 * fetchToken. Query methods call getIndex or indexOf on the engine with keys from decodeString,
 * and several cast the engine by index range. Most methods also advance the static counters cursor
 * and sequence, which every instance shares, through sums written as bitwise identities and
 * reduced with % 128.
 */
package util.bitset;

import android.text.TextUtils;

import unnamed.BitMath;
import unnamed.BitMixer;
import util.math.BitOps;
import unnamed.IntMath;
import util.codec.hex.Preconditions;
import util.codec.hex.TextCleaner;
import util.errors.CodedException;

public class SessionManager {
   // Mixing counters, updated on every call; their parity picks the code path taken.
   private static int cursor = 1;
   /**
    * Multiplied by each character position in decodeString and XORed into the output, so position
    * 0 is affected only by the table entry and the mask.
    */
   private static long xorKey = 5342340687910730810L;
   private static int sequence;
   /**
    * Source table for decodeString; each call reads count consecutive entries starting at index
    * base.
    */
   private static char[] keyTable = {};
   /**
    * Current Connector; applyMode or initialize replaces this default, and every query method
    * reads whichever engine was installed last.
    */
   private Connector engine = new SymbolResolver();
   /**
    * Holds either the raw token accepted by configure or the decimal string produced by
    * fetchToken.
    */
   private String sessionName = null;
   /**
    * Set true only after configure accepts a token or fetchToken builds a name; the constructor
    * clears it before configuring.
    */
   private boolean ready = false;

   /**
    * Any failure inside configure, such as an unsupported mode or a checksum mismatch, leaves this
    * constructor as an unchecked throw, because configure rethrows through sneakyThrow.
    */
   public SessionManager(String token) {
      this.ready = false;
      this.configure(token);
   }

   // Picks the engine for the given mode and binds the payload to it.
   private void applyMode(int mode, String payload) throws CodedException {
      int left = sequence;
      // These three steps compute sequence + 105, because 2*(x|105) - (x^105) equals x + 105 given
      // x|y = (x^y) + (x&y). With sequence 0, carry is 105, which is odd, so folded becomes 5.
      int right = (left | 0x69) << 1;
      int mixed = -(left ^ 0x69);
      int carry = (right & mixed) + (mixed | right);
      int spread = carry % 128;
      cursor = spread;
      // Even carry selects the second switch and odd carry the first; both send modes 1 to 7 to
      // the same engines and differ only in strictFlag.
      int folded = carry % 2 == 0 ? 54 : 5;
      boolean strictFlag = false;
      // Labeled blocks act as a jump table. Breaking a label resumes just after that block, so
      // each mode lands on the engine assignment following its label. Traced: mode 7 gives
      // StrictPolicy, 6 ConstantDecoder, 5 WeightedQueue, 4 StepChain, 3 SymbolResolver, and modes
      // 1 and 2 give TokenReader.
      selected: {
         tokenReader: {
            strictReader: {
               modeOne: {
                  int shifted;
                  counterParity: {
                     modeThree: {
                        modeFour: {
                           modeFive: {
                              modeSix: {
                                 modeSeven: {
                                    if (folded != 54) {
                                       // Odd path: no case sets strictFlag, and mode 2 jumps past
                                       // the strictFlag assignment directly to TokenReader.
                                       switch (mode) {
                                          case 1:
                                             break modeOne;
                                          case 2:
                                             break tokenReader;
                                          case 3:
                                             break modeThree;
                                          case 4:
                                             break modeFour;
                                          case 5:
                                             break modeFive;
                                          case 6:
                                             break modeSix;
                                          case 7:
                                             break modeSeven;
                                          default:
                                             break;
                                       }
                                    } else {
                                       // Even path: modes 3 to 7 set strictFlag before jumping,
                                       // and mode 2 leaves through strictReader so the assignment
                                       // after that block sets strictFlag too.
                                       switch (mode) {
                                          case 1:
                                             break modeOne;
                                          case 2:
                                             break strictReader;
                                          case 3:
                                             strictFlag = true;
                                             break modeThree;
                                          case 4:
                                             strictFlag = true;
                                             break modeFour;
                                          case 5:
                                             strictFlag = true;
                                             break modeFive;
                                          case 6:
                                             strictFlag = true;
                                             break modeSix;
                                          case 7:
                                             strictFlag = true;
                                             break modeSeven;
                                          default:
                                             break;
                                       }
                                    }
                                    // Reached only when the mode matches no case, for example -1
                                    // from parseId; the engine is left unchanged and the error
                                    // carries code 2 with the mode appended.
                                    throw new CodedException(2, decodeString(91, '\0', 67).intern() + mode);
                                 }
                                 // Mode 7 lands here.
                                 this.engine = new StrictPolicy();
                                 int masked = cursor + 126 - 1;
                                 sequence = masked % 128;
                                 int joined = masked % 2;
                                 break selected;
                              }
                              // Mode 6 lands here.
                              this.engine = new ConstantDecoder();
                              int masked = sequence;
                              int joined = ((masked | 0x39) << 1) - (masked ^ 0x39);
                              cursor = joined % 128;
                              int merged = joined % 2;
                              break selected;
                           }
                           // Mode 5 lands here; it exits through counterParity, sharing the parity
                           // step used by mode 3 before leaving selected.
                           this.engine = new WeightedQueue();
                           int masked = cursor;
                           int joined = (masked | 0xf) << 1;
                           int merged = -(~masked & 0xf | masked & ~0xf);
                           shifted = (joined & merged) + (merged | joined);
                           sequence = shifted % 128;
                           break counterParity;
                        }
                        // Mode 4 lands here.
                        this.engine = new StepChain();
                        int masked = sequence;
                        int joined = (masked & 0x11) + (masked | 0x11);
                        cursor = joined % 128;
                        int merged = joined % 2;
                        break selected;
                     }
                     // Mode 3 lands here and then falls out of counterParity.
                     this.engine = new SymbolResolver();
                     int masked = sequence;
                     int joined = masked & 0x6b;
                     int merged = -(-(masked | 0x6b));
                     shifted = ((joined | merged) << 1) - (merged ^ joined);
                     cursor = shifted % 128;
                  }
                  int masked = shifted % 2;
                  break selected;
               }
               // Mode 1 lands here and falls through to set strictFlag and install TokenReader, so
               // mode 1 is strict on both parity paths.
               int shifted = (spread & ~0x5f | ~spread & 0x5f) - ~-(-((spread & 0x5f) << 1)) - 1;
               sequence = shifted % 128;
               int masked = shifted % 2;
            }
            // Reached by mode 1 and by mode 2 on the even path; mode 2 on the odd path skips it
            // and binds non-strict.
            strictFlag = true;
         }
         this.engine = new TokenReader();
         int shifted = cursor;
         int masked = shifted & 0xd;
         int joined = (shifted ^ 0xd | masked) << 1;
         int merged = -((shifted | 0xd) & ~masked);
         int summed = (joined ^ merged) + ((merged & joined) << 1);
         sequence = summed % 128;
         int parity = summed % 2;
      }

      // Binding runs only after an engine has been chosen, and it receives the payload wrapped by
      // createReader as PackedBits read from position 0.
      this.engine.bind(this.createReader(payload), strictFlag);
      int shifted = sequence;
      int masked = shifted & 0x45;
      int joined = (shifted | 0x45) & ~masked;
      int merged = masked << 1;
      int summed = ((joined | merged) << 1) - (joined ^ merged);
      cursor = summed % 128;
      int parity = summed % 2;
   }

   // Decodes an obfuscated string held in keyTable.
   private static String decodeString(int count, char mask, int base) {
      int seed = cursor + 25;
      sequence = seed % 128;
      int parity = seed % 2;
      // The result has exactly count characters; callers intern it, so repeated lookups of the
      // same key share one String instance.
      char[] chars = new char[count];
      int zero = 0;
      int index = 0;
      while ((index < count ? 1 : 0) != 0) {
         int current = sequence;
         int next = current + 67;
         cursor = next % 128;
         int nextParity = next % 2;
         // Each character is the table entry at base + index XORed with the long product index *
         // xorKey and with mask, then narrowed to its low 16 bits by the char cast.
         chars[index] = (char) (keyTable[base + index] ^ index * xorKey ^ mask);
         index++;
         int after = current + 55;
         cursor = after % 128;
         int afterParity = after % 2;
      }
      String out = new String(chars);
      int tail = cursor + 117;
      sequence = tail % 128;
      if ((tail % 2 == 0 ? 1 : zero) == 1) {
         return out;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   private String fetchToken() {
      // Builds a bit string that starts with a single 1 bit followed by the engine index in 4
      // bits, and lets the engine resolve it.
      PackedBits holder = new PackedBits();
      holder.appendBit(true);
      holder.writeBits(this.engine.getIndex(), 4);
      PackedBits resolved = this.engine.resolve(holder);
      // parseNumber reads the decimal form of the resolved bits, and the result is appended as a
      // 5-bit field. This is the same trailing width that parseSource separates from the body of
      // incoming tokens.
      resolved.writeBits(this.parseNumber(resolved.toDecimalString()), 5);
      // The name is read after the trailer is written, so it includes those 5 bits; ready is set
      // only once the name exists.
      this.sessionName = resolved.toDecimalString();
      this.ready = true;
      int step = cursor + 53;
      sequence = step % 128;
      int parity = step % 2;
      return this.sessionName;
   }

   private String initialize() {
      // Used when configure receives a null or empty token: it installs and enables a TokenReader
      // so fetchToken can derive a name from the engine instead of from a token.
      this.engine = new TokenReader();
      ((TokenReader) this.engine).enable();
      String token = this.fetchToken();
      int step = cursor;
      int low = step & 0x53;
      int mixed = ((step ^ 0x53 | low) << 1) - ~-((step | 0x53) & ~low) - 1;
      sequence = mixed % 128;
      if ((mixed % 2 != 0 ? 1 : 0) != 1) {
         return token;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public boolean isAvailable() {
      // step is cursor + 99, and both parity arms of the condition reduce to the same test, engine
      // index below 4. For example, index 2 returns true on either arm.
      int step = cursor + 100 - 1;
      sequence = step % 128;
      if ((step % 2 != 0 ? 77 : 67) != 67
            ? (this.engine.getIndex() < 4 ? 0 : 1) != 1
            : (this.engine.getIndex() < 4 ? 33 : 16) != 16) {
         int left = sequence;
         int right = (left ^ 0x53 | left & 0x53) << 1;
         int mixed = -(~left & 0x53 | left & ~0x53);
         int carry = (right ^ mixed) + ((mixed & right) << 1);
         cursor = carry % 128;
         int parity = carry % 2;
         return true;
      }
      // Reached only for index 4 or more, where the engine must be a StepChain or the cast throws
      // ClassCastException.
      boolean enabled = ((StepChain) this.engine).isFourthEnabled();
      int left = cursor;
      int right = left & 0x3d;
      int mixed = left | 0x3d;
      int carry = (right & mixed) + (mixed | right);
      sequence = carry % 128;
      int parity = carry % 2;
      return enabled;
   }

   public boolean isValid() {
      int step = cursor;
      int mixed = (step ^ 0x59) + ((step & 0x59) << 1);
      sequence = mixed % 128;
      int parity = mixed % 2;
      // Looks up the key built from the same decodeString arguments as readCode; an index of
      // exactly 2 returns true immediately.
      if ((this.engine.indexOf(decodeString(4, '\u7f16', 158).intern()) != 2 ? 0 : 1) != 1) {
         int left = sequence;
         int carry = (left & 0x43) + (left | 0x43);
         cursor = carry % 128;
         // carry is sequence + 67. On the even arm a second key must equal 89, and on the odd arm
         // the first key must equal 6. Failing the chosen test returns false, and passing it
         // returns true.
         if ((carry % 2 == 0 ? 9 : 46) != 46
               ? (this.engine.indexOf(decodeString(5, '\u7f16', 18580).intern()) == 89 ? 1 : 0) != 1
               : (this.engine.indexOf(decodeString(4, '\u7f16', 158).intern()) == 6 ? 56 : 42) != 56) {
            int spread = sequence;
            int blended = IntMath.combine(spread ^ 0x56, (spread & 0x56) << 1, 0, 1);
            cursor = blended % 128;
            if ((blended % 2 == 0 ? 0 : 1) == 1) {
               return false;
            }
            try {
               throw null;
            } catch (Throwable error) {
               throw error;
            }
         }
      }
      int left = cursor;
      int carry = ((left | 0x71) << 1) - (left ^ 0x71);
      sequence = carry % 128;
      int spread = carry % 2;
      return true;
   }

   public int getStatus() throws CodedException {
      int step = cursor;
      int one = 1;
      int blended = BitOps.combine((step | 0x62) << 1, step ^ 0x62, 0, 1);
      sequence = blended % 128;
      lookup: {
         // For engine index above 3 the engine is treated as a StepChain. If its fifth flag is
         // set, control drops to the keyed lookup; otherwise runFirstCheck supplies the result.
         if ((this.engine.getIndex() > 3 ? 39 : 85) != 85) {
            int left = cursor;
            int right = left | 0x67;
            int mixed = right << 1;
            int carry = -(~(left & 0x67) & right);
            int spread = (mixed ^ carry) + ((carry & mixed) << 1);
            sequence = spread % 128;
            if ((spread % 2 != 0 ? 0 : 1) != 1) {
               boolean fifth = ((StepChain) this.engine).isFifthEnabled();
               try {
                  int trap = 0 / 0;
               } catch (Throwable error) {
                  throw error;
               }
               if (!!fifth) {
                  break lookup;
               }
            } else if (((StepChain) this.engine).isFifthEnabled()) {
               break lookup;
            }
            int checked = ((StepChain) this.engine).runFirstCheck();
            int masked = cursor;
            int joined = masked & ~0x19 | ~masked & 0x19;
            int merged = (masked & 0x19) << 1;
            int summed = (joined & merged) + (merged | joined);
            sequence = summed % 128;
            if ((summed % 2 != 0 ? 0 : one) != 0) {
               return checked;
            }
            try {
               throw null;
            } catch (Throwable error) {
               throw error;
            }
         }
      }
      // Reached for engine index 3 or less, or when the StepChain's fifth flag is set; returns the
      // engine's index for a 6-character key.
      int status = this.engine.indexOf(decodeString(6, '\uea14', 168).intern());
      int left = cursor;
      int right = left & 0x51;
      int mixed = (left ^ 0x51 | right) << 1;
      int carry = -((left | 0x51) & ~right);
      int spread = ((mixed | carry) << 1) - (carry ^ mixed);
      sequence = spread % 128;
      int parity = spread % 2;
      return status;
   }

   public boolean isEnabled() {
      int step = sequence;
      // left is sequence + 100 and right is left - 1, since (left | -1) is -1 and -2 - ~left
      // equals left - 1. For example, sequence 10 gives right 109.
      int left = (step ^ 0x64) + ((step & 0x64) << 1);
      int right = ((left | 0xffffffff) << 1) - ~left;
      cursor = right % 128;
      int branch = right % 2 == 0 ? 9 : 38;
      int zero = 0;
      // Both arms test engine index 5 or more, which routes to WeightedQueue.isReady and requires
      // that class; lower indexes defer to isActive.
      if (branch != 9
            ? (this.engine.getIndex() < 5 ? 0 : 1) != 0
            : (this.engine.getIndex() < 5 ? 1 : 0) != 1) {
         boolean queueReady = ((WeightedQueue) this.engine).isReady();
         int mixed = sequence;
         int low = mixed & 1;
         int high = -(-(mixed | 1));
         int carry = (low & high) + (high | low);
         cursor = carry % 128;
         if ((carry % 2 == 0 ? 1 : zero) != 1) {
            return queueReady;
         }
         try {
            throw null;
         } catch (Throwable error) {
            throw error;
         }
      }
      int mixed = sequence;
      int carry = (mixed & 0x42) + (mixed | 0x42) - 1;
      cursor = carry % 128;
      if ((carry % 2 == 0 ? 51 : 96) == 96) {
         return this.isActive();
      }
      this.isActive();
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public void configure(String token) {
      try {
         // Before any parsing, passes false, this class and a decoded prefix joined with the raw
         // token to Preconditions.checkType.
         Preconditions.checkType(false, this.getClass(), decodeString(16, '\ud964', 0).intern() + token);
         int next;
         // A null token skips parsing entirely and goes to initialize.
         if ((token != null ? 49 : 41) != 41) {
            int left = cursor;
            int right = left & 0x47;
            int mixed = (left | 0x47) & ~right;
            int carry = right << 1;
            int spread = (mixed ^ carry) + ((mixed & carry) << 1);
            sequence = spread % 128;
            if ((spread % 2 != 0 ? 82 : 89) != 89) {
               token.length();
               try {
                  throw null;
               } catch (Throwable error) {
                  throw error;
               }
            }
            // An empty token also falls through to initialize; only a non-empty token is parsed as
            // a bit string.
            if ((token.length() == 0 ? 1 : 0) != 1) {
               String decoded = this.parseSource(token);
               // parseSource returns null on a checksum mismatch, and TextUtils.isEmpty treats
               // null and an empty string alike, so both raise CodedException code 2.
               if (TextUtils.isEmpty(decoded)) {
                  throw new CodedException(2, decodeString(16, '\ud964', 0).intern());
               }
               // The mode is read from the checked body, not from the raw token; applyMode throws
               // for unsupported modes before sessionName or ready change.
               int mode = this.parseId(decoded);
               this.applyMode(mode, decoded);
               // The accepted token, including its 5 checksum bits, becomes the session name.
               this.sessionName = token;
               this.ready = true;
               Class owner = this.getClass();
               StringBuilder builder = new StringBuilder();
               // Builds the message from a decoded label and the decoded body, then adds the
               // session name and mode before passing it to checkType.
               BitMixer.appendPair(decodeString(32, '\u62a4', 16), builder, decoded);
               Preconditions.checkType(false, owner,
                     builder.append(decodeString(12, '\0', 48).intern()).append(this.sessionName)
                           .append(decodeString(7, '\u7f76', 60).intern()).append(mode).toString());
               int masked = sequence;
               int joined = (masked | 0xd) << 1;
               int merged = -(~masked & 0xd | masked & ~0xd);
               next = ((joined | merged) << 1) - (merged ^ joined);
               cursor = next % 128;
               int parity = next % 2;
               return;
            }
         }
         // Also reached when the token is null or empty, so an engine and a name exist after every
         // successful configure.
         this.initialize();
         int left = cursor;
         int right = left & 0x53;
         int mixed = (left | 0x53) & ~right;
         int carry = -(-(right << 1));
         next = (mixed & carry) + (mixed | carry);
         sequence = next % 128;
         int parity = next % 2;
      } catch (Throwable undeclared) {
         // Catches every Throwable, including CodedException from parsing or applyMode, and
         // rethrows it unchanged without a checked declaration.
         throw sneakyThrow(undeclared);
      }
   }

   public boolean isActive() {
      int step = sequence;
      int left = (step & 0x29) + (step | 0x29);
      cursor = left % 128;
      int right = left % 2;
      int zero = 0;
      // Both parity arms test engine index above 4, which routes to WeightedQueue.readEntryIndex
      // and so requires that class.
      if ((right == 0 ? 0 : 1) != 1
            ? (this.engine.getIndex() > 4 ? 1 : 0) == 1
            : (this.engine.getIndex() > 4 ? 76 : 46) != 46) {
         int carry = sequence + 108 - 1;
         cursor = carry % 128;
         int spread = carry % 2;
         boolean active = ((WeightedQueue) this.engine).readEntryIndex();
         int folded = sequence + 85;
         cursor = folded % 128;
         int shifted = folded % 2;
         return active;
      }
      // The index is at most 4 here, so this test passes only for exactly 4, handled as a
      // StepChain; indexes below 4 return true.
      if ((this.engine.getIndex() < 4 ? 1 : zero) != 1) {
         boolean active = ((StepChain) this.engine).isThirdEnabled();
         int carry = sequence;
         int spread = (carry & ~0x1d | ~carry & 0x1d) - ~-(-((carry & 0x1d) << 1)) - 1;
         cursor = spread % 128;
         int folded = spread % 2;
         return active;
      }
      int carry = sequence;
      int spread = carry & 0x71;
      int folded = (carry | 0x71) & ~spread;
      int shifted = -(-(spread << 1));
      int masked = (folded ^ shifted) + ((folded & shifted) << 1);
      cursor = masked % 128;
      int joined = masked % 2;
      return true;
   }

   public int getCode() {
      int step = sequence;
      int low = step & 7;
      int left = (step ^ 7 | low) << 1;
      int right = -((step | 7) & ~low);
      int mixed = (left ^ right) + ((right & left) << 1);
      cursor = mixed % 128;
      int parity = mixed % 2;
      // The result is the engine's index for a 6-character key; the surrounding arithmetic only
      // advances the counters.
      int result = this.engine.indexOf(decodeString(6, '\0', 162).intern());
      int next = sequence + 122 - 1;
      cursor = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         return result;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public int getLevel() {
      int step = sequence;
      int low = step & 0x2b;
      int high = step ^ 0x2b | low;
      int mixed = (low ^ high) + ((high & low) << 1);
      cursor = mixed % 128;
      int parity = mixed % 2;
      // Returns the raw engine index that other query methods compare against 3, 4 and 5 to decide
      // which engine class to cast to.
      int result = this.engine.getIndex();
      int blended = BitMath.mix(sequence, 27, -1, 0, -1);
      cursor = blended % 128;
      int blendedParity = blended % 2;
      return result;
   }

   public boolean hasPayload() {
      int step = cursor;
      int mixed = (step ^ 4) + ((step & 4) << 1) - 1;
      sequence = mixed % 128;
      int parity = mixed % 2;
      // A key index of 0 gives false; any other index, negative included, gives true.
      if ((this.engine.indexOf(decodeString(10, '\0', 209).intern()) == 0 ? 0 : 1) != 1) {
         int left = cursor;
         int right = left + 15;
         sequence = right % 128;
         int carry = right % 2;
         int blended = BitOps.combine((left | 0x7e) << 1, left ^ 0x7e, 0, 1);
         sequence = blended % 128;
         int spread = blended % 2;
         return false;
      }
      int left = cursor;
      int right = left & 0x35;
      int carry = (left | 0x35) & ~right;
      int spread = right << 1;
      int folded = (carry & spread) + (carry | spread);
      sequence = folded % 128;
      int shifted = folded % 2;
      return true;
   }

   public boolean canRetry() {
      int step = cursor;
      int low = step & 0x4b;
      int left = (step ^ 0x4b | low) << 1;
      int right = -((step | 0x4b) & ~low);
      int mixed = ((left | right) << 1) - (right ^ left);
      sequence = mixed % 128;
      int parity = mixed % 2;
      int index = this.engine.getIndex();
      int zero = 0;
      // An index of 3 or below returns true; otherwise the engine must be a StepChain, and its
      // second flag is the result.
      if ((index > 3 ? 0 : 1) != 0) {
         int blended = IntMath.combine(cursor, 17, 1, 1);
         sequence = blended % 128;
         if ((blended % 2 != 0 ? 1 : 0) != 1) {
            return true;
         }
         try {
            int trap = 25 / 0;
            return true;
         } catch (Throwable error) {
            throw error;
         }
      }
      int carry = sequence;
      int spread = carry & 0x65;
      int folded = ((carry ^ 0x65 | spread) << 1) - ~-((carry | 0x65) & ~spread) - 1;
      cursor = folded % 128;
      int branch = folded % 2 == 0 ? 1 : zero;
      StepChain chain = (StepChain) this.engine;
      if (branch != 1) {
         return chain.isSecondEnabled();
      }
      chain.isSecondEnabled();
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public int checkResult() {
      try {
         int step = sequence;
         int low = step & 7;
         int mixed = low + (step ^ 7 | low);
         cursor = mixed % 128;
         codeZero: {
            codeOne: {
               codeTwo: {
                  codeFour: {
                     codeFive: {
                        unsupported: {
                           // Both arms read the same code through readCode and map it identically:
                           // 0 and 4 give 0, 1 and 5 give 1, and 2 and 6 give 2. For example, code
                           // 5 breaks to codeFive and returns 1.
                           if ((mixed % 2 == 0 ? 15 : 7) != 15) {
                              int code = this.readCode();
                              if (code == 0) {
                                 break codeZero;
                              }
                              if (code == 1) {
                                 break codeOne;
                              }
                              if (code == 2) {
                                 break codeTwo;
                              }
                              if (code == 4) {
                                 break codeFour;
                              }
                              if (code == 5) {
                                 break codeFive;
                              }
                              // Code 6 matches no break and falls through to return 2; any other
                              // value, such as 3, breaks to unsupported.
                              if (code != 6) {
                                 break unsupported;
                              }
                           } else {
                              int code = this.readCode();
                              try {
                                 int trap = 29 / 0;
                              } catch (Throwable error) {
                                 throw error;
                              }
                              if (code == 0) {
                                 break codeZero;
                              }
                              if (code == 1) {
                                 break codeOne;
                              }
                              if (code == 2) {
                                 break codeTwo;
                              }
                              if (code == 4) {
                                 break codeFour;
                              }
                              if (code == 5) {
                                 break codeFive;
                              }
                              if (code != 6) {
                                 break unsupported;
                              }
                           }
                           int left = cursor;
                           int right = left ^ 0x59;
                           int carry = ((left & 0x59 | right) << 1) - ~-right - 1;
                           sequence = carry % 128;
                           int parity = carry % 2;
                           return 2;
                        }
                        // Thrown for code 3 and for any value outside 0 to 6, with error code 1;
                        // the outer catch rethrows it unchanged.
                        throw new CodedException(1, decodeString(28, '\ud9df', 227).intern());
                     }
                     int left = cursor;
                     int right = left & 0x19;
                     int carry = ((left ^ 0x19 | right) << 1) - ~-((left | 0x19) & ~right) - 1;
                     sequence = carry % 128;
                     int parity = carry % 2;
                     return 1;
                  }
                  int left = cursor;
                  int right = (left & 0x37) + (left | 0x37);
                  sequence = right % 128;
                  int parity = right % 2;
                  return 0;
               }
               int left = cursor;
               int right = left & 0x43;
               int carry = -(-(left | 0x43));
               int spread = (right ^ carry) + ((carry & right) << 1);
               sequence = spread % 128;
               int parity = spread % 2;
               return 2;
            }
            int left = sequence + 26;
            int right = ~left + ((left & ~0) << 1);
            cursor = right % 128;
            int parity = right % 2;
            return 1;
         }
         int left = cursor;
         int right = left & 0x25;
         int carry = -(-(left | 0x25));
         int spread = ((right | carry) << 1) - (carry ^ right);
         sequence = spread % 128;
         int parity = spread % 2;
         return 0;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public boolean isConnected() {
      int step = cursor;
      int low = step & 5;
      int high = (step | 5) & ~low;
      int doubled = -(-(low << 1));
      int mixed = (high & doubled) + (high | doubled);
      sequence = mixed % 128;
      int parity = mixed % 2;
      Connector current = this.engine;
      boolean none = false;
      if ((current.indexOf(decodeString(8, '\0', 219).intern()) == 0 ? 91 : 85) != 85) {
         int left = cursor;
         int right = left & 0x3d;
         int carry = ~right & (left | 0x3d);
         int spread = right << 1;
         int folded = (carry & spread) + (spread | carry);
         sequence = folded % 128;
         boolean connected = !(folded % 2 == 0 ? true : none);
         left += 99;
         sequence = left % 128;
         if ((left % 2 != 0 ? 89 : 46) != 89) {
            return connected;
         }
         try {
            throw null;
         } catch (Throwable error) {
            throw error;
         }
      }
      // Any non-zero engine index for the 8-character key ends here with true.
      int left = cursor;
      int carry = (left ^ 0x39) + ((left & 0x39) << 1);
      sequence = carry % 128;
      if ((carry % 2 != 0 ? 0 : 1) != 1) {
         try {
            int trap = 2 / 0;
            return true;
         } catch (Throwable error) {
            throw error;
         }
      }
      return true;
   }

   private int parseId(String source) {
      int zero = 0;
      // The id comes from countOnes(1, 4) over the bits of source; ids below 1 skip straight to
      // the -1 result.
      int id = new PackedBits(source, 0).countOnes(1, 4);
      if ((id >= 1 ? 59 : 15) != 15) {
         int step = sequence;
         int low = step & 0x57;
         int mixed = (~low & (step | 0x57)) + (low << 1);
         cursor = mixed % 128;
         // mixed is sequence + 87. On its odd arm ids up to 16 are returned, and on its even arm
         // ids up to 35. Larger ids fall to -1, so id 20 is returned only on the even arm.
         if ((mixed % 2 == 0 ? 31 : 48) != 31 ? (id > 16 ? 1 : 0) == 0 : (id > 35 ? 11 : 87) != 11) {
            int carry = step & 0x6f;
            int spread = ((step ^ 0x6f | carry) << 1) - ~-((step | 0x6f) & ~carry) - 1;
            cursor = spread % 128;
            int parity = spread % 2;
            return id;
         }
      }
      int step = sequence + 107 - 1;
      int mixed = ((step | 0xffffffff) << 1) - ~step;
      cursor = mixed % 128;
      if ((mixed % 2 != 0 ? 1 : zero) != 0) {
         // -1 matches no case in applyMode, so such an id ends in CodedException code 2.
         return -1;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   private String parseSource(String data) {
      int zero = 0;
      PackedBits holder = new PackedBits(data, 0);
      int size = holder.getSize();
      // (size ^ ~4) + ((size & ~4) << 1) equals size + ~4, which is size - 5. The checksum slice
      // therefore starts 5 bits before the end, with 5 as the second argument; for 40 bits it
      // starts at 35.
      PackedBits checksum = holder.subBits((size ^ 0xfffffffb) + ((size & ~4) << 1), 5);
      int length = holder.getSize();
      // The same identity gives length - 5, so body covers everything before the checksum slice.
      PackedBits body = holder.subBits(0, ((length | 0xfffffffb) << 1) - (length ^ 0xfffffffb));
      // The token is accepted only when parseNumber of the body's decimal form equals the count of
      // ones in the checksum slice; otherwise null is returned.
      if ((this.parseNumber(body.toDecimalString()) == checksum.countOnes(0, checksum.getSize()) ? 1 : 0) != 1) {
         int step = cursor;
         int mixed = (step & 5) + (5 | step);
         sequence = mixed % 128;
         if ((mixed % 2 != 0 ? 91 : 26) == 26) {
            return null;
         }
         try {
            throw null;
         } catch (Throwable error) {
            throw error;
         }
      }
      int step = cursor;
      int low = step & 0x17;
      int high = step ^ 0x17 | low;
      int mixed = (low ^ high) + ((high & low) << 1);
      sequence = mixed % 128;
      if ((mixed % 2 == 0 ? 1 : zero) != 0) {
         // Returns the body's decimal form without the 5 checksum bits; configure passes it to
         // parseId and applyMode.
         return body.toDecimalString();
      }
      body.toDecimalString();
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public int getFlags() {
      int step = sequence;
      int low = step & 0x61;
      int mixed = low + (step ^ 0x61 | low);
      cursor = mixed % 128;
      int parity = mixed % 2;
      // An engine index below 4 returns 0; otherwise the engine is used as a StepChain and
      // resolveStepCount is returned.
      if ((this.engine.getIndex() < 4 ? 93 : 50) != 50) {
         int left = cursor;
         int right = (left & 0x23) + (left | 0x23);
         int carry = right % 128;
         sequence = carry;
         int spread = right % 2;
         int folded = carry & 0x21;
         int shifted = -(-(carry | 0x21));
         int masked = ((folded | shifted) << 1) - (shifted ^ folded);
         cursor = masked % 128;
         if ((masked % 2 == 0 ? 95 : 45) == 45) {
            return 0;
         }
         try {
            throw null;
         } catch (Throwable error) {
            throw error;
         }
      }
      int res = ((StepChain) this.engine).resolveStepCount();
      int left = sequence;
      int right = left & 0x47;
      int carry = right + (left ^ 0x47 | right);
      cursor = carry % 128;
      if ((carry % 2 == 0 ? 74 : 62) == 62) {
         return res;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   private int parseNumber(String value) {
      int step = cursor;
      int low = step & 0x2f;
      int mixed = ((step | 0x2f) & ~low) + (low << 1);
      sequence = mixed % 128;
      int parity = mixed % 2;
      // Only a cleaned string of exactly one character is converted; any other length, including
      // empty, returns -1.
      String cleaned = TextCleaner.clean(value);
      if ((cleaned.length() != 1 ? 0 : 1) != 1) {
         int left = cursor;
         int right = left & 3;
         int carry = right - ~-(-(left ^ 3 | right)) - 1;
         sequence = carry % 128;
         if ((carry % 2 != 0 ? 82 : 37) != 82) {
            return -1;
         }
         try {
            throw null;
         } catch (Throwable error) {
            throw error;
         }
      }
      char digit = cleaned.charAt(0);
      int number;
      // A non-digit character takes an arithmetic path. On one parity number is 15 / digit, on the
      // other 90 - digit, and results above 3 or 7 respectively get 6 added. For example, 'A' (65)
      // on the second path gives 25, then 31.
      if ((!Character.isDigit(digit) ? 27 : 32) != 32) {
         int left = cursor;
         int right = left & 0x67;
         int carry = (left | 0x67) & ~right;
         int spread = -(-(right << 1));
         int folded = (carry ^ spread) + ((carry & spread) << 1);
         int shifted = folded % 128;
         sequence = shifted;
         counted: {
            offset: {
               if ((folded % 2 != 0 ? 26 : 38) != 38) {
                  number = 15 / digit;
                  if ((number > 3 ? 0 : 1) == 0) {
                     break offset;
                  }
               } else {
                  int negated = -digit;
                  number = ((negated | 0x5a) << 1) - (negated ^ 0x5a);
                  if ((number > 7 ? 7 : 69) == 7) {
                     break offset;
                  }
               }
               int masked = (shifted ^ 0xa) + ((shifted & 0xa) << 1);
               int joined = ~masked + ((masked & ~0) << 1);
               cursor = joined % 128;
               int merged = joined % 2;
               break counted;
            }
            // (number & 6) + (number | 6) equals number + 6.
            number = (number & 6) + (number | 6);
            int masked = (shifted & 0x3d) + (shifted | 0x3d);
            cursor = masked % 128;
            int joined = masked % 2;
         }
         int masked = ((shifted | 0x27) << 1) - (shifted ^ 0x27);
         cursor = masked % 128;
         int joined = masked % 2;
      } else {
         try {
            // A digit character goes through Integer.parseInt, so '7' gives 7; a
            // NumberFormatException returns -1.
            number = Integer.parseInt(cleaned);
         } catch (NumberFormatException error) {
            return -1;
         }
         int left = cursor;
         int right = left & 0x35;
         int carry = left ^ 0x35 | right;
         int spread = (right ^ carry) + ((carry & right) << 1);
         sequence = spread % 128;
         int folded = spread % 2;
      }
      int left = sequence;
      int right = (left ^ 0x68) + ((left & 0x68) << 1);
      int carry = (right & ~0) + (right | 0xffffffff);
      cursor = carry % 128;
      if ((carry % 2 == 0 ? 1 : 0) != 1) {
         return number;
      }
      try {
         int trap = 82 / 0;
         return number;
      } catch (Throwable error) {
         throw error;
      }
   }

   public int readCode() {
      int step = cursor + 73;
      sequence = step % 128;
      int parity = step % 2;
      // Uses the same key arguments as the first lookup in isValid; checkResult maps the value
      // returned here.
      int code = this.engine.indexOf(decodeString(4, '\u7f16', 158).intern());
      int left = sequence;
      int low = left & 0x63;
      int high = left ^ 0x63 | low;
      int mixed = (low ^ high) + ((high & low) << 1);
      cursor = mixed % 128;
      int mixedParity = mixed % 2;
      return code;
   }

   private PackedBits createReader(String payload) {
      // Wraps the payload as PackedBits starting at position 0, the same construction parseSource
      // and parseId use.
      PackedBits reader = new PackedBits(payload, 0);
      int step = cursor;
      int left = (step | 0x31) << 1;
      int right = -(~step & 0x31 | step & ~0x31);
      int mixed = (left & right) + (right | left);
      sequence = mixed % 128;
      if ((mixed % 2 == 0 ? 1 : 0) == 1) {
         return reader;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public int getTimeout() {
      int step = cursor;
      int low = step & 0x3d;
      int mixed = ((step | 0x3d) & ~low) + (low << 1);
      sequence = mixed % 128;
      int parity = mixed % 2;
      int zero = 0;
      int result;
      // Both parity arms test engine index above 5, which must then be a ConstantDecoder whose
      // currentLevel is the result; lower indexes give 2.
      if ((parity != 0 ? 1 : 0) != 1
            ? (this.engine.getIndex() > 5 ? 0 : 1) == 0
            : (this.engine.getIndex() > 5 ? 30 : 67) != 67) {
         int left = cursor;
         int blended = IntMath.combine(left & 0x70, left | 0x70, 0, 1);
         sequence = blended % 128;
         if ((blended % 2 != 0 ? 1 : 0) == 1) {
            ((ConstantDecoder) this.engine).currentLevel();
            try {
               throw null;
            } catch (Throwable error) {
               throw error;
            }
         }
         result = ((ConstantDecoder) this.engine).currentLevel();
      } else {
         result = 2;
      }
      int left = cursor;
      int carry = (left ^ 0x51) - ~((left & 0x51) << 1) - 1;
      sequence = carry % 128;
      if ((carry % 2 != 0 ? 1 : zero) != 1) {
         return result;
      }
      try {
         throw null;
      } catch (Throwable error) {
         throw error;
      }
   }

   public int getRetryCount() {
      int step = sequence;
      int low = step & 0x63;
      int high = -(-(step | 0x63));
      int mixed = ((low | high) << 1) - (high ^ low);
      cursor = mixed % 128;
      int parity = mixed % 2;
      // Returns the engine's index for an 11-character key.
      int result = this.engine.indexOf(decodeString(11, '\0', 190).intern());
      int next = cursor + 89 - 1;
      int folded = ((next | 0xffffffff) << 1) - ~next;
      sequence = folded % 128;
      int foldedParity = folded % 2;
      return result;
   }

   public int getSize() {
      int step = sequence + 3;
      cursor = step % 128;
      Connector current;
      int length;
      int offset;
      // The parity of sequence + 3 chooses between two decodeString argument sets, so the key
      // looked up depends on counter state at the time of the call.
      if ((step % 2 == 0 ? 0 : 1) != 1) {
         current = this.engine;
         length = 63;
         offset = 21528;
      } else {
         current = this.engine;
         length = 10;
         offset = 180;
      }
      int result = current.indexOf(decodeString(length, '\u4f11', offset).intern());
      int left = sequence;
      int right = left ^ 0x11;
      int carry = (left & 0x11) << 1;
      int mixed = (right ^ carry) + ((carry & right) << 1);
      cursor = mixed % 128;
      int parity = mixed % 2;
      return result;
   }

   public int getMaxSize() {
      int step = cursor;
      int left = step & ~0x75 | ~step & 0x75;
      int right = -(-((step & 0x75) << 1));
      int mixed = (left ^ right) + ((right & left) << 1);
      sequence = mixed % 128;
      int parity = mixed % 2;
      // Returns the engine's index for an 8-character key.
      int result = this.engine.indexOf(decodeString(8, '\0', 201).intern());
      int next = cursor;
      int low = next & 1;
      int carry = low - ~-(-(next ^ 1 | low)) - 1;
      sequence = carry % 128;
      int carryParity = carry % 2;
      return result;
   }

   public int getMode() {
      int step = cursor;
      // mixed is cursor + 15, and its parity chooses between two decodeString argument sets for
      // the key.
      int mixed = (step ^ 0xf) + ((step & 0xf) << 1);
      sequence = mixed % 128;
      Connector current;
      int length;
      int offset;
      if ((mixed % 2 != 0 ? 0 : 1) != 0) {
         current = this.engine;
         length = 6;
         offset = 174;
      } else {
         current = this.engine;
         length = 125;
         offset = 20075;
      }
      int result = current.indexOf(decodeString(length, '\ua9f0', offset).intern());
      // Only advances cursor; the returned value is the engine lookup made before it.
      int blended = IntMath.combine(sequence, 126, 0, 1);
      cursor = blended % 128;
      int parity = blended % 2;
      return result;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At call sites T is inferred as RuntimeException, so the compiler accepts the throw while
      // the original Throwable propagates unchanged. The return type exists only so callers can
      // write throw sneakyThrow(...).
      throw (T) thrown;
   }

}
