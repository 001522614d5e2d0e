/*
 * Holds the process-wide list of PIN rules, seeded from DefaultPinRules.RULES when the class
 * loads. copyRules hands out snapshot copies, while setRules replaces the contents of the same
 * list object, so a snapshot taken earlier keeps the old rules. resetState sets the values that
 * decodeString XORs into each char, and the static block calls it before anything else.
 */
package util.auth.request;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultPinRules;
import unnamed.PinRule;

import util.crypto.xtea.ArrayMixer;

public class RuleStore {
  private static   int stateIndex     ;
  private static   long stateLong    ;
  private static   int stateInt       ;
  private static   char stateChar     ;

               /**
                * The reference is final, so setRules changes the contents in place; being
                * protected, subclasses in other packages can also read and change it directly.
                */
               protected static final List<PinRule> rules;

  private static int stateFlag=1;
static {resetState();

    rules = new ArrayList<>(DefaultPinRules.RULES);
    // stateIndex is still 0 here, so i is 35, odd, and class loading completes.
    int i = stateIndex + 35;
    stateFlag = i % 128;
    if (i % 2 == 0) {
      throw new NullPointerException();
    }
  }

  public static List<PinRule> copyRules() {
    // A fresh ArrayList on each call: changes to it do not reach the stored list, though the
    // PinRule objects are shared.
    List<PinRule> res = new ArrayList<>(rules);
    int i = stateIndex;
    int i2 = i & 83;
    // i3 equals stateIndex + 83, because (i|83) & ~(i&83) is i^83 and adding twice i&83 gives
    // i+83; with stateIndex 0 it is 83, odd, so the copy is returned.
    int i3 = ((i | 83) & ~i2) + (i2 << 1);
    stateFlag = i3 % 128;
    if (i3 % 2 == 0) {
      throw new NullPointerException();
    }
    return res;
  }

  /**
   * Produces one char per char of prefix, XORing it with a rotating slot of saltChars (built from
   * encoded) and the three state values after ArrayMixer.mix runs for that position; idx 0 uses
   * slot 3 and idx 1 slot 0. encoded needs at least four chars and salt at least three, and only
   * the low 16 bits survive the cast to char.
   */
  private static String decodeString(char key, String encoded, String prefix, int shift, String salt) {
    int i1 = stateFlag + 85;
    stateIndex = i1 % 128;
    if (i1 % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    char[] encChars = salt != null ? salt.toCharArray() : (char[]) null;
    char[] prefChars = prefix != null ? prefix.toCharArray() : (char[]) null;
    char[] saltChars = (char[]) ((encoded != null ? encoded.toCharArray() : (char[]) null)).clone();
    char[] adjEnc = (char[]) encChars.clone();
    saltChars[0] = (char) (saltChars[0] ^ key);
    adjEnc[2] = (char) (adjEnc[2] + shift);
    int len = prefChars.length;
    char[] result = new char[len];
    int i2 = stateFlag + 39;
    stateIndex = i2 % 128;
    int i3 = i2 % 2;
    int idx = 0;

    for (    ; idx < len; idx++) {
      int i4 = stateFlag + 47;
      stateIndex = i4 % 128;
      int i5 = i4 % 2;
      ArrayMixer.mix(saltChars, adjEnc, idx);
      long combined = (long) ((long) prefChars[idx] ^ (long) saltChars[(3 + idx) % 4] ^ stateLong ^ (long) stateInt ^ (long) stateChar);
      result[idx] = (char) (int) combined;
    }

    return new String(result);
  }

  public static void setRules(List<PinRule> rules) {
    int i = stateFlag;
    int i2 = i | 25;
    int i3 = i & 25;
    int i4 = (i2 << 1) - (i2 & ~i3);
    stateIndex = i4 % 128;
    int i5 = i4 % 2;
    // A null list is rejected before the stored list is touched, so the old rules stay in place.
    if (rules == null) {
      throw new IllegalArgumentException(decodeString('\ua699', "", "", 0, "\0\0\0\0").intern());
    }
    List<PinRule> dest = RuleStore.rules;
    // clear runs before addAll, so passing RuleStore.rules itself leaves the store empty.
    dest.clear();
    dest.addAll(rules);
    int i6 = stateFlag;
    int i7 = (i6 ^ 15) + ((i6 & 15) << 1);
    stateIndex = i7 % 128;
    int i8 = i7 % 2;
  }

  /**
   * Sets the three values XORed into every char that decodeString outputs; the static block calls
   * it first so they are in place before the class uses them.
   */
  public static void resetState() {
    RuleStore.stateChar = 0;
    RuleStore.stateLong = 0L;
    RuleStore.stateInt = -1762328145;
  }

}
