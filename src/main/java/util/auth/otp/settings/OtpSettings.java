/*
 * Holds a one-time-password length and a maximum challenge-question length for each instance. Both
 * start at 8 and can only be set to a value found in a static table of allowed lengths. The
 * setters look the value up with Arrays.binarySearch and throw IllegalArgumentException with a
 * message built by decode when it is absent. Every method also rewrites the static stepCounter and
 * flowCounter, which all instances share without synchronization.
 */
package util.auth.otp.settings;

import java.util.Arrays;

import unnamed.SqlFormat;

public class OtpSettings {

  /**
   * XOR mask applied to every character decode produces; it is assigned by initKey, which the
   * static initializer calls.
   */
  private static long keyMask;
  private static int stepCounter;
  /**
   * Must stay in ascending order, because setOtpLength searches it with Arrays.binarySearch, and
   * an unsorted table can miss a value that is present.
   */
  private static final int[] validOtpLengths;
  /**
   * Same ascending-order rule as validOtpLengths, for setMaximumChallengeQuestionLength.
   */
  private static final int[] validChallengeLengths;
  private static int flowCounter;

  protected int otpLength;
  protected int maximumChallengeQuestionLength;

  static {
    flowCounter = 1;
    // Runs before any setter can reach decode, so keyMask is already set when a message is built.
    initKey();
    validOtpLengths = new int[]{6, 8};
    validChallengeLengths = new int[]{6, 8};
    int next = stepCounter + 36 - 1;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      int unused = 93 / 0;
    }
  }

  {
    // Default of 8 is one of the allowed lengths, so a new instance is valid before any setter
    // runs.
    otpLength = 8;
    maximumChallengeQuestionLength = 8;
  }

  public void setMaximumChallengeQuestionLength(final int length) {
    int current = flowCounter;
    int flipped = current & ~0x53 | ~current & 0x53;
    int carry = (current & 0x53) << 1;
    int sum = (flipped & carry) + (carry | flipped);
    stepCounter = sum % 128;

    // A missing value gives a negative insertion point. For example, 7 yields -2, so the call
    // throws and the field keeps its old value.
    if (Arrays.binarySearch(validChallengeLengths, length) < 0) {
      StringBuilder builder = new StringBuilder()
          .append(decode("").intern()).append(length);
      throw new IllegalArgumentException(SqlFormat.append(decode(""), builder));
    }
    this.maximumChallengeQuestionLength = length;
    int step = stepCounter;
    int next = (step & 0x51) + (step | 0x51);
    flowCounter = next % 128;
  }

  public void setOtpLength(final int _otpLength) {
    int current = stepCounter;
    int flipped = current ^ 0x13;
    int doubled = (current & 0x13 | flipped) << 1;
    int negated = -flipped;
    int sum = (doubled ^ negated) + ((doubled & negated) << 1);
    flowCounter = sum % 128;

    // Only 6 or 8 pass; a rejected value leaves otpLength unchanged.
    if (Arrays.binarySearch(validOtpLengths, _otpLength) < 0) {
      StringBuilder builder = new StringBuilder()
          .append(decode("").intern()).append(_otpLength);
      throw new IllegalArgumentException(SqlFormat.append(decode(""), builder));
    }
    this.otpLength = _otpLength;
    int step = flowCounter;
    int doubledStep = (step | 0x4d) << 1;
    int negatedStep = -(~step & 0x4d | step & ~0x4d);
    int next = ((doubledStep | negatedStep) << 1) - (negatedStep ^ doubledStep);
    stepCounter = next % 128;
    if ((next % 2 != 0 ? 10 : 29) == 29) {
      return;
    }
    throw null;
  }

  public int getMaximumChallengeQuestionLength() {
    int current = stepCounter;
    int flipped = current & ~0x51 | ~current & 0x51;
    int carry = -(-((current & 0x51) << 1));
    int sum = (flipped ^ carry) + ((flipped & carry) << 1);
    flowCounter = sum % 128;
    int cql = maximumChallengeQuestionLength;
    int masked = current & 0x49;
    int next = masked + (current ^ 0x49 | masked);
    flowCounter = next % 128;
    return cql;
  }

  /**
   * Treats the first character as a seed. Each later character at index id becomes that character
   * XOR id*seed XOR keyMask, cut to 16 bits, so the result is one character shorter than the
   * input. The input needs at least one character, because strs[0] is read unconditionally.
   */
  private static String decode(String s) {
    Object source = s;
    int id = 1;

    if (s != null) {
      int next = stepCounter + 61;
      flowCounter = next % 128;
      if (next % 2 == 0) {
        s.toCharArray();
        throw null;
      }
      source = s.toCharArray();
    }

    char[] strs = (char[]) source;
    char seed = strs[0];
    char[] c = new char[strs.length - 1];
    int lengthCStr = strs.length;
    // Loops over indices 1 to length-1; c is written at id-1 to drop the seed slot.
    for (; (id < lengthCStr ? 73 : 95) != 95; ) {
      int current = flowCounter;
      stepCounter = (current + 73) % 128;
      c[id - 1] = (char) (strs[id] ^ id * seed ^ keyMask);

      id = id + 1;
      stepCounter = (current + 69) % 128;
    }
    return new String(c);
  }

  public static void initKey() {
    keyMask = -4553060514690347183L;
  }

  public int getOtpLength() {
    int current = flowCounter;
    int doubled = (current | 0x6f) << 1;
    int negated = -(~current & 0x6f | current & ~0x6f);
    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
    int step = sum % 128;
    stepCounter = step;
    if ((sum % 2 != 0 ? 1 : 0) != 1) {
      final int ol = otpLength;
      int doubledStep = (step ^ 0x41 | step & 0x41) << 1;
      int negatedStep = -(~step & 0x41 | step & ~0x41);
      int next = (doubledStep ^ negatedStep) + ((negatedStep & doubledStep) << 1);
      flowCounter = next % 128;
      if (next % 2 != 0) {
        return ol;
      }
      int unused = 74 / 0;
      return ol;
    }
    throw null;
  }
}
