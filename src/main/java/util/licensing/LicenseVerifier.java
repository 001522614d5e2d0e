/*
 * Checks a 77-byte licence blob and answers per-feature queries from it. parseLicense builds a
 * public key from the static key and domain arrays, hashes the 13-byte header, and verifies the
 * two 32-byte values that follow it as a signature. Only after that does it check the version byte
 * and keep bytes 9 to 12 as featureBits. matches, and its aliases at the end, read one bit of
 * featureBits through bitAt, so parseLicense must succeed first. Every method also advances the
 * shared static counters opaqueState and opaqueParity, and decode and the branch choices read
 * them.
 */
package util.licensing;

import com.gemalto.idp.mobile.core.ActivationException;

import java.math.BigInteger;

import util.math.Arith;

import util.sdk.core.bytes.ByteArrays;
import util.sdk.core.digest.Digests;
import util.sdk.core.params.DomainParams;
import util.sdk.core.params.KeyParamsPair;
import util.sdk.core.signature.SignatureVerifier;

public final class LicenseVerifier
{
  // Key for the string table used by decode
  private static long seed;

  // Counters driving the opaque branch predicates
  private static int opaqueState = 1;

  /**
   * Character source for decode, filled by initTables; decode reads the slice starting at its
   * offset argument.
   */
  private static char[] charTable;

  // Public key value and domain parameters for the signature check
  private static final byte[] keyValue;

  private static final byte[] domainP;

  private static final byte[] domainQ;

  private static final byte[] domainG;

  /**
   * Second shared counter, kept in 0 to 127 by the modulo at each update and read by the next
   * method's branch choices.
   */
  private static int opaqueParity;

  /**
   * First licence byte, assigned only after the signature has verified.
   */
  private byte[] formatVersion = null;

  /**
   * Bytes 9 to 12 of the licence, 32 feature bits in all; null until a licence has been parsed,
   * and bitAt treats null as all bits clear.
   */
  private byte[] featureBits = null;

  static
  {
    // Must run before anything calls decode, because decode reads seed and charTable.
    initTables();
    keyValue = new byte[]{};
    domainP = new byte[]{};
    domainQ = new byte[]{};
    domainG = new byte[]{};
    int sum = opaqueState + 95 - 1;
    // (sum & ~0) is sum and (sum | 0xffffffff) is -1, so mixed is sum - 1; with opaqueState 1 that
    // is 95 - 1 = 94, which also becomes opaqueParity.
    int mixed = (sum & ~0) + (sum | 0xffffffff);
    opaqueParity = mixed % 128;
    int parity = mixed % 2;
  }

  public LicenseVerifier(){
  }

  /**
   * Builds a string of length characters from charTable, starting at offset and combined with key.
   * Callers take consecutive slices: 26 at 0, 7 at 26, 32 at 33 and 18 at 65.
   */
  private static String decode(int length, char key, int offset)
  {
    int step = opaqueParity + 5;
    opaqueState = step % 128;
    char[] chars;
    int index;
    if ((step % 2 == 0 ? 0 : 1) != 0)
    {
      chars = new char[length];
      index = 0;
    }
    else
    {
      chars = new char[length];
      index = 1;
    }
    while ((index < length ? 1 : 0) == 1)
    {
      int loopStep = opaqueState + 35;
      opaqueParity = loopStep % 128;
      if ((loopStep % 2 != 0 ? 76 : 64) != 76)
      {
        // Each character is the table character XOR index * seed XOR key, cut to 16 bits by the
        // char cast.
        chars[index] = (char) (int) (charTable[offset + index] ^ index * seed ^ key);
        index++;
        continue;
      }
      chars[index] = (char) (int) (charTable[offset * index] - index / seed + key);
      index += 112;
    }
    String result = new String(chars);
    int endStep = opaqueState + 93;
    opaqueParity = endStep % 128;
    int endParity = endStep % 2;
    return result;
  }

  // Reads one bit of the given bytes, counting positions backwards from the last bit
  private int bitAt(byte[] bytes, int bitIndex)
  {
    int state = opaqueState;
    // ((a | b) << 1) - (a ^ b) equals a + b, so step is opaqueState + 0x4b; the other counter
    // updates use the same kind of add identity.
    int step = ((state | 0x4b) << 1) - (state ^ 0x4b);
    int stepState = step % 128;
    opaqueParity = stepState;
    int parity = step % 2;
    if ((bytes == null ? 0 : 96) != 0)
    {
      int bitCount = bytes.length * 8;
      int doubled = (~bitCount | bitCount & ~0) << 1;
      int negated = -(~bitCount & ~0 | bitCount & 0);
      // doubled is -2 and negated is bitCount + 1, so lastBit is bitCount - 1, the position of the
      // final bit.
      int lastBit = (doubled ^ negated) + ((negated & doubled) << 1);
      int negIndex = -bitIndex;
      int overlap = lastBit & negIndex;
      // (a & b) + ((a ^ b) | (a & b)) is a + b, so position = bytes.length * 8 - 1 - bitIndex. Bit
      // index 0 therefore maps to the last bit of the last byte.
      int position = overlap + (negIndex ^ lastBit | overlap);
      int bitTotal = bytes.length * 8;
      int inverted = ~bitTotal;
      int twice = -(-((bitTotal & ~0) << 1));
      lookup:
      {
        // The right side also reduces to bitCount - 1, so this test holds exactly when bitIndex is
        // not negative.
        if ((position <= (inverted ^ twice) + ((twice & inverted) << 1) ? 1 : 0) == 1)
        {
          int flip = stepState ^ 0x19;
          int shifted = (stepState & 0x19 | flip) << 1;
          int negFlip = -flip;
          int branchStep = ((shifted | negFlip) << 1) - (negFlip ^ shifted);
          opaqueState = branchStep % 128;
          if ((branchStep % 2 == 0 ? 1 : 0) != 1)
          {
            // A negative position means bitIndex is past the end of the array; that case leaves
            // the block and returns 0.
            if ((position < 0 ? 49 : 25) == 49)
            {
              break lookup;
            }
          }
          else
          {
            int nonNegative;
            try
            {
              int trap = 88 / 0;
              nonNegative = position < 0 ? 0 : 1;
            }
            catch (Throwable e)
            {
              throw e;
            }
            if (nonNegative == 0)
            {
              break lookup;
            }
          }
          // Byte 0 holds positions 0 to 7, most significant bit first.
          int byteIndex = position / 8;
          int bitOffset = position % 8;
          byte value = bytes[byteIndex];
          int offsetPlus = bitOffset + 3 - 1;
          int negOffset = -((offsetPlus & ~0) + (offsetPlus | 0xffffffff));
          int eightBit = negOffset & 8;
          int exitStep = ((stepState | 0x1b) << 1) - (stepState ^ 0x1b);
          opaqueState = exitStep % 128;
          int exitParity = exitStep % 2;
          // The shift reduces to 7 - bitOffset, and the mask keeps one bit. With 4 bytes and
          // bitIndex 9: position 22, byte 2, offset 6, shift 1, so the result is bit 1 of byte 2.
          return value >> ((negOffset | 8) & ~eightBit) + (eightBit << 1) & 1;
        }
      }
      int low = stepState & 0x7d;
      int high = stepState ^ 0x7d | low;
      int outStep = (low & high) + (low | high);
      opaqueState = outStep % 128;
      int outParity = outStep % 2;
      // Reached for a negative bitIndex or one at or past bytes.length * 8; such bits read as
      // clear.
      return 0;
    }
    // The null-array path, taken while no licence is parsed; it too returns 0.
    int spread = (stepState ^ 0x17 | stepState & 0x17) << 1;
    int negSpread = -(stepState & ~0x17 | ~stepState & 0x17);
    int nullStep = (spread ^ negSpread) + ((spread & negSpread) << 1);
    opaqueState = nullStep % 128;
    int nullParity = nullStep % 2;
    int masked = stepState & 0x7b;
    int finalStep = (~masked & (stepState | 0x7b)) + (masked << 1);
    opaqueState = finalStep % 128;
    int finalParity = finalStep % 2;
    return 0;
  }

  // Layout: 13-byte header, then the two 32-byte signature values
  public LicenseVerifier parseLicense(byte[] licenseNb)
  {
    // Checked exceptions from the steps below are rethrown unchanged through sneakyThrow.
    try
    {
      int step = opaqueState + 104 - 1;
      int stepState = step % 128;
      opaqueParity = stepState;
      if ((step % 2 != 0 ? 1 : 0) == 0)
      {
        if ((licenseNb == null ? 64 : 10) != 64)
        {
          // 77 = 13-byte header + 32-byte r + 32-byte s; any other length is rejected before any
          // key work.
          if (licenseNb.length != 77)
          {
            throw new ActivationException(decode(26, '\0', 0).intern());
          }
          byte[] sBytes = null;
          byte[] digest = null;
          byte[] header = null;
          byte[] rBytes;
          Throwable failure;
          failed:
          {
            KeyParamsPair publicKey;
            try
            {
              // Each array is read as an unsigned big-endian number because signum is 1.
              BigInteger keyY = new BigInteger(1, keyValue);
              BigInteger p = new BigInteger(1, domainP);
              BigInteger q = new BigInteger(1, domainQ);
              BigInteger g = new BigInteger(1, domainG);
              DomainParams domain = new DomainParams(p, q, g);
              publicKey = new KeyParamsPair(keyY, domain);
              // The ranges are end-exclusive: 13 to 45 gives r's 32 bytes, 45 to 77 gives s, 0 to
              // 13 gives the header.
              rBytes = ByteArrays.copyRange(licenseNb, 13, 45);
              sBytes = null;
            }
            catch (Throwable e)
            {
              failure = e;
              rBytes = null;
              break failed;
            }
            try
            {
              sBytes = ByteArrays.copyRange(licenseNb, 45, 77);
              header = ByteArrays.copyRange(licenseNb, 0, 13);
              digest = null;
            }
            catch (Throwable e)
            {
              failure = e;
              digest = null;
              header = null;
              break failed;
            }
            checks:
            {
              try
              {
                // Only the header is hashed, so the signature covers the version byte and the
                // feature bytes.
                digest = Digests.compute(decode(7, '\0', 26).intern(), header, 0, header.length);
                BigInteger r = new BigInteger(1, rBytes);
                BigInteger s = new BigInteger(1, sBytes);
                SignatureVerifier verifier = new SignatureVerifier();
                verifier.init(false, publicKey);
                if (!verifier.verify(digest, r, s))
                {
                  // Both fields are cleared before throwing, so a failed licence leaves no feature
                  // bits from an earlier parse for matches to read.
                  formatVersion = null;
                  featureBits = null;
                  throw new ActivationException(decode(18, '\u2889', 65).intern());
                }
              }
              catch (Throwable e)
              {
                // Any failure in the checks is recorded, and control falls to the masking at the
                // end of the method, which rethrows it.
                failure = e;
                break checks;
              }
              int verifiedState = opaqueState;
              int verifiedStep = (verifiedState & 0x3a) + (verifiedState | 0x3a) - 1;
              opaqueParity = verifiedStep % 128;
              int verifiedParity = verifiedStep % 2;
              try
              {
                // The first byte must be 1. The field is assigned before the comparison, so it
                // holds that byte even when the check fails.
                if ((formatVersion = ByteArrays.copyRange(licenseNb, 0, 1))[0] != 1)
                {
                  throw new ActivationException(decode(32, '\0', 33).intern());
                }
                // Bytes 1 to 8 of the header are covered by the signature but not stored.
                featureBits = ByteArrays.copyRange(licenseNb, 9, 13);
              }
              catch (Throwable e)
              {
                failure = e;
                break checks;
              }
              int parsedState = opaqueParity;
              int parsedStep = (parsedState & ~3 | ~parsedState & 3) - ~((parsedState & 3) << 1) - 1;
              int parsedMod = parsedStep % 128;
              opaqueState = parsedMod;
              int parsedParity = parsedStep % 2;
              int nine = parsedMod & 9;
              int wipeStep = ((parsedMod | 9) & ~nine) + (nine << 1);
              opaqueParity = wipeStep % 128;
              int wipeParity = wipeStep % 2;
              // The temporary copies pass through the same masking on success as on the failure
              // path below.
              ByteArrays.applyKeyMask(rBytes);
              ByteArrays.applyKeyMask(sBytes);
              ByteArrays.applyKeyMask(header);
              ByteArrays.applyKeyMask((byte[]) null);
              ByteArrays.applyKeyMask(digest);
              int returnState = opaqueParity;
              int mixed = Arith.mix(returnState, 118, 0, 1);
              opaqueState = mixed % 128;
              int mixedParity = mixed % 2;
              int nineBits = returnState & 9;
              int nineMix = returnState ^ 9 | nineBits;
              int returnStep = ((nineBits | nineMix) << 1) - (nineMix ^ nineBits);
              opaqueState = returnStep % 128;
              if ((returnStep % 2 == 0 ? 0 : 1) != 1)
              {
                try
                {
                  int trap = 6 / 0;
                }
                catch (Throwable e)
                {
                  throw e;
                }
              }
              return this;
            }
          }
          // Failure path: it masks the same copies, then rethrows the recorded throwable
          // unchanged.
          ByteArrays.applyKeyMask(rBytes);
          ByteArrays.applyKeyMask(sBytes);
          ByteArrays.applyKeyMask(header);
          ByteArrays.applyKeyMask((byte[]) null);
          ByteArrays.applyKeyMask(digest);
          throw failure;
        }
        int low = stepState & 0x7d;
        int high = -(-(stepState ^ 0x7d | low));
        int nullStep = ((low | high) << 1) - (low ^ high);
        opaqueState = nullStep % 128;
        int nullParity = nullStep % 2;
        int exitStep = (stepState ^ 0x3d) + ((stepState & 0x3d) << 1);
        opaqueState = exitStep % 128;
        if ((exitStep % 2 == 0 ? 93 : 98) == 98)
        {
          return this;
        }
        try
        {
          throw null;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      try
      {
        throw null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    catch (Throwable undeclared)
    {
      // The return type lets this line be written as a throw, although sneakyThrow throws itself
      // and never returns.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Public, so calling it again resets seed and charTable to these values.
   */
  public static void initTables()
  {
    seed = -8408273601010423235L;
    charTable = new char[]{};
  }

  public boolean matches(Constants constant)
  {
    int state = opaqueState;
    int mixed = state ^ 0x33;
    int carry = (state & 0x33) << 1;
    int step = ((mixed | carry) << 1) - (carry ^ mixed);
    opaqueParity = step % 128;
    int parity = step % 2;
    // bitIndex counts from the last bit of featureBits, so index 0 is the lowest bit of byte 12 of
    // the licence.
    int bit = bitAt(featureBits, constant.bitIndex());
    int zero = 0;
    boolean result;
    if ((bit == 1 ? 1 : 0) != 0)
    {
      int setState = opaqueState;
      int setMask = setState & 0x61;
      int setStep = setMask - ~(setState ^ 0x61 | setMask) - 1;
      opaqueParity = setStep % 128;
      if ((setStep % 2 != 0 ? 78 : 3) == 3)
      {
        result = true;
      }
      else
      {
        result = false;
      }
    }
    else
    {
      int clearState = opaqueState;
      int clearStep = (clearState ^ 0x31) + ((clearState & 0x31) << 1);
      opaqueParity = clearStep % 128;
      int clearParity = clearStep % 2;
      // A clear bit, including the no-licence case, gives false on this branch.
      result = false;
    }
    int exitState = opaqueParity;
    int exitStep = ((exitState | 0x2a) << 1) - (exitState ^ 0x2a) - 1;
    opaqueState = exitStep % 128;
    if ((exitStep % 2 != 0 ? 1 : zero) == 1)
    {
      return result;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the throwable is rethrown as is without a throws
    // clause at the call site.
    throw (T) thrown;
  }

    // Members its callers use (added from the callers).
    /** Whether the licence grants the SDK module feature (the bit of the constant of the same name). */
    public boolean isEnabled(util.vendor.sdk.license.Feature feature) {
        // The lookup goes by name, so each Feature needs a Constants entry spelled the same.
        return matches(Constants.valueOf(feature.name()));
    }
    public boolean isFeatureEnabled(Constants constant) {
        // Same result as matches; it adds no checks of its own.
        return matches(constant);
    }
    public boolean isGranted(Constants constant) {
        // Same as isFeatureEnabled, a second name for matches.
        return matches(constant);
    }
    // End of the members added from the callers.
}
