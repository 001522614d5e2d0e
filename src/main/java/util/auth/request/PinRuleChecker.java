/*
 * Checks a proposed new PIN against an ordered list of PinRule objects, and the checks only
 * receive the native pointers obtained from NativeKey.getKeyHandle. Both keys must be non-null and
 * report ready through NativeBridge before any rule runs. Each rule is matched by its class to one
 * native test, and the first test that returns true ends the check with a PinRuleException built
 * from that rule. The static counters stateFlag and stateIndex advance along the way, and
 * exception texts come from unscramble.
 */
package util.auth.request;

import com.gemalto.idp.mobile.authentication.mode.pin.PinRuleException;
import com.sun.jna.Pointer;

import java.util.Iterator;
import java.util.List;

import unnamed.BitMath;
import unnamed.IdenticalPinRule;
import unnamed.LengthPinRule;
import unnamed.PalindromePinRule;
import unnamed.PinRule;
import unnamed.SeriesPinRule;
import unnamed.UniformPinRule;

import util.crypto.xtea.CharCipher2;
import util.codec.Codec;

public class PinRuleChecker {
    private static int stateFlag;
    private static int stateIndex = 1;
/**
 * Four 16-bit keys, passed to CharCipher2.decrypt in the order keyB, keyC, keyA, keyD.
 */
private static char keyA = 65497, keyB = 39068, keyC = 11319, keyD = 56594;
    /**
     * Held by reference, so later changes to the caller's list change which rules run.
     */
    private List<PinRule> rules;
    public PinRuleChecker(List<PinRule> rules) {
        Codec.requireAllNonNull (new Object[]{rules});
        this.rules = rules;
    }

    /**
     * Decrypts data two chars at a time, then treats the first decrypted char as the length of the
     * text that follows. data must have an even length, because each pass also reads input[i+1],
     * and a null data fails at input.length.
     */
    private static String unscramble(String data) {
        char[] input = null;
        if (data != null) {
            // With the initial stateIndex of 1, idx is 112, even, so decoding goes ahead; an odd
            // sum throws instead.
            int idx = stateIndex + 111;
            stateFlag = idx % 128;
            if (idx % 2 != 0) {
                data.toCharArray();
                throw new NullPointerException();
            }
            input = data.toCharArray();
        }

        char[] output = new char[input.length];
        for (int i = 0; i < input.length; i += 2) {
            int idx = stateIndex + 103;
            stateFlag = idx % 128;
            int nextIdx = i + 1;
            char[] chunk = new char[2];
            chunk[0] = input[i];
            chunk[1] = input[nextIdx];

            CharCipher2.decrypt(chunk, keyB, keyC, keyA, keyD);

            output[i] = chunk[0];
            output[nextIdx] = chunk[1];
        }
        // the first decoded char holds the length of the text
        int len = output[0];
        // len must not exceed output.length - 1, or the String constructor throws.
        return new String(output, 1, len);
    }

    /**
     * pin is used only by IdenticalPinRule; every other rule tests newPin alone.
     */
    public void checkPinRules(NativeKey pin, NativeKey newPin) {
        int i0 = stateFlag + 113;
        stateIndex = i0 % 128;
        Codec.requireAllNonNull (new Object[]{pin});
        Codec.requireAllNonNull (new Object[]{newPin});
        Pointer pinPtr = pin.getKeyHandle();
        Pointer newPinPtr = newPin.getKeyHandle();
        Codec.requireAllNonNull (new Object[]{pinPtr});
        Codec.requireAllNonNull (new Object[]{newPinPtr});
        // Both handles are checked before any rule, so a key that is not ready fails with
        // IllegalArgumentException even when the list is empty.
        if (!NativeBridge.instance.isReady (pinPtr)) {
            throw new IllegalArgumentException (unscramble("").intern());
        } else if (!NativeBridge.instance.isReady (newPinPtr)) {
            throw new IllegalArgumentException (unscramble("").intern());
        } else {
            Iterator<PinRule> ruleIterator = rules.iterator();
            int i1 = stateFlag;
            int i3 = i1 + 107;
            stateIndex = i3 % 128;

            // Rules run in list order, the loop stops at the first one whose native test returns
            // true, and rule types not matched below are skipped.
            while (ruleIterator.hasNext()) {
                int i8 = stateIndex;
                int mix = i8 + 91;
                stateFlag = mix % 128;
                if (mix % 2 != 0) {
                    ruleIterator.next();
                    throw new NullPointerException();
                }

                PinRule r = ruleIterator.next();
                if (r instanceof IdenticalPinRule) {
                    // The only test that compares both keys; a true result rejects newPin.
                    if (NativeBridge.instance.isIdentical(pinPtr, newPinPtr)) {
                        throw rethrow(new PinRuleException(r));
                    }
                } else if (r instanceof UniformPinRule) {
                    int t2 = stateFlag + 1;
                    stateIndex = t2 % 128;
                    if (t2 % 2 == 0) {
                        NativeBridge.instance.isUniform(newPinPtr);
                        throw new NullPointerException();
                    }
                    if (NativeBridge.instance.isUniform(newPinPtr)) {
                        throw rethrow(new PinRuleException(r));
                    }
                } else if (r instanceof SeriesPinRule) {
                    int k = stateIndex + 119;
                    stateFlag = k % 128;
                    boolean err = NativeBridge.instance.isEnabled(newPinPtr);
                    if (err) {
                        throw rethrow(new PinRuleException(r));
                    }
                } else if (r instanceof LengthPinRule) {
                    int k = stateFlag + 67;
                    stateIndex = k % 128;
                    LengthPinRule options = (LengthPinRule) r;
                    if (k % 2 == 0) {
                        NativeBridge.instance.configure(newPinPtr, options.getMinLength(), options.getMaxLength());
                        throw new NullPointerException();
                    }
                    // configure receives the rule's minimum and maximum length, and as with the
                    // other tests a true result counts as a violation.
                    boolean setOption = NativeBridge.instance.configure(newPinPtr, options.getMinLength(), options.getMaxLength());
                    if (setOption) {
                        throw rethrow(new PinRuleException(r));
                    }
                    int c = stateIndex + 71;
                    stateFlag = c % 128;
                } else if (r instanceof PalindromePinRule) {
                    int c = BitMath.mix(stateIndex, 71, 1, 0, 1);
                    stateFlag = c % 128;
                    if (NativeBridge.instance.hasFeature (newPinPtr)) {
                        throw rethrow(new PinRuleException(r));
                    }
                }
                int i13 = stateIndex + 93;
                stateFlag = i13 % 128;
            }

            int i12 = stateIndex + 7;
            stateFlag = i12 % 128;
            if (i12 % 2 != 0) {
                throw new NullPointerException();
            }
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the checked PinRuleException
        // leaves checkPinRules without a throws clause.
        throw (T) thrown;
    }

}
