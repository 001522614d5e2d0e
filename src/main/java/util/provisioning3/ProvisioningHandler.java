/*
 * Runs one provisioning connect step for a session on the inherited target. connect logs its
 * arguments and rejects protocol versions at or above the V5 value. It then opens a provisioning
 * session from the inherited manager and requires its protocol id to equal this handler's id. It
 * refuses to go on while the security hub's session store is active, then writes three native
 * parameters, binds offset and seed when the session is ready, and removes the given string.
 * Static counters shared by all instances are updated by decrypt and connect and pick which
 * logging branch runs; every throwable leaves through rethrowUnchecked.
 */
package util.provisioning3;

import com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;

import unnamed.ProvisioningProtocol;

import util.sdk.core.debug.Trace;
import util.sdk.core.error.SessionConflictException;
import util.a.y.nativebridge.NativeKey;
import util.sdk.core.nativebridge.NativeParam;
import util.provisioning.Channel;
import util.sdk.core.provisioning.ProvisioningSession;
import util.auth.error.SecurityHub;
import util.session.Session;
import util.sdk.core.text.StringCipher;

public class ProvisioningHandler extends Session {
  /**
   * Shared static counters, each reassigned as a sum reduced modulo 128.
   */
  private static int branchState;
  private static char keyChar;
  private static int branchCounter = 1;
  private static int keyInt;
  private static long keyLong = -8537073351082166859L;
  /**
   * Set to 1 by the constructor, compared with the opened session's id, and written with its top
   * bit set as the key parameter.
   */
  private byte protocolId;

  public ProvisioningHandler(Channel paramChannel, NativeKey paramNativeKey) {
    super(paramChannel, paramNativeKey);
    this.protocolId = 1;
  }

  // Decodes an encoded string literal; also advances the branch counters
  private static String decrypt(int shift, String keyText, char keyMask, String data, String stateText) {
    Object stateSource = stateText;
    Object dataSource = data;
    Object keySource = keyText;
    if (stateText != null) {
      int next = branchCounter + 45;
      branchState = next % 128;
      stateSource = stateText.toCharArray();
      next = branchState + 27;
      branchCounter = next % 128;
    }
    char[] state = (char[]) stateSource;
    if (data != null) {
      dataSource = data.toCharArray();
      int next = branchState + 111;
      branchCounter = next % 128;
    }
    char[] chars = (char[]) dataSource;
    if (keyText != null) {
      int next = branchCounter + 73;
      branchState = next % 128;
      keySource = keyText.toCharArray();
    }
    // Both arrays are cloned so that key[0] masking, the shift added to stateCopy[2] and
    // StringCipher.step never change the caller's arrays; key needs at least four chars and state
    // at least three.
    char[] key = ((char[]) keySource).clone();
    char[] stateCopy = state.clone();
    key[0] = (char) (keyMask ^ key[0]);
    stateCopy[2] += (char) shift;
    int length = chars.length;
    char[] result = new char[length];
    int next = branchState + 21;
    branchCounter = next % 128;
    for (int index = 0; index < length; index++) {
      StringCipher.step(key, stateCopy, index);
      // Each char takes key[(index + 3) % 4] after stepping, so index 0 uses key[3] and index 1
      // uses key[0].
      result[index] = (char) (int) (chars[index] ^ key[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
    }
    return new String(result);
  }

  @Override
  public void connect(String paramString, int paramInt) {
    try {
      int counter = branchCounter;
      int mixed = counter ^ 7;
      int carry = (counter & 7) << 1;
      // Adds 7 to the counter via XOR and carry: counter 1 gives mixed 6, carry 2, sum 4 + 4 = 8,
      // which is even and selects the else branch.
      int sum = (mixed ^ carry) + ((carry & mixed) << 1);
      branchState = sum % 128;
      if (sum % 2 != 0) {
        Object[] stringArgs = new Object[0];
        stringArgs[1] = paramString;
        Trace.log(stringArgs);
        Object[] intArgs = new Object[0];
        intArgs[0] = paramInt;
        Trace.log(intArgs);
      } else {
        Trace.log(new Object[]{paramString});
        Trace.log(new Object[]{Integer.valueOf(paramInt)});
      }

      // Any version equal to or above V5 is rejected before a session is opened.
      if (paramInt >= ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion()) {
        throw new IllegalArgumentException(decrypt(989961969, "", '\0', "", "").intern());
      }

      ProvisioningSession provisioningSession = null;
      try
      {
        if (false) {
          throw (IdpProvisioningException) null;
        }
        provisioningSession = this.manager.openLinker();
        int next = branchCounter + 118;
        // Equals next - 1, since ~next is -next - 1, so branchState becomes branchCounter + 117
        // modulo 128.
        int adjusted = ~next + ((next & ~0) << 1);
        branchState = adjusted % 128;
      } catch (IdpProvisioningException localIdpProvisioningException) {
        throw localIdpProvisioningException;
      }

      if (provisioningSession.getProtocolId() != this.protocolId)
      {
        throw new IllegalStateException(decrypt(568119108, "", '\0', "", "").intern());
      }

      try
      {
        // An active store means another session is in progress, so connecting stops with
        // SessionConflictException.
        if (SecurityHub.getSessionStore().isActive()) {
          throw new SessionConflictException(decrypt(1800726597, "", '\uc3a6', "", "").intern());
        }

        provisioningSession.attach(this.target);

        byte currentId = this.protocolId;
        byte[] arrayOfByte1 = new byte[1];
        byte[] arrayOfByte2 = new byte[1];

        if (provisioningSession.getProtocolId() != 1)
        {
          throw new IllegalStateException(decrypt(0, "", '\0', "", "").intern());
        }

        arrayOfByte1[0] = 0;
        arrayOfByte2[0] = 10;

        // 1 | 0xffffff80 cast to byte is 0x81, that is -127.
        this.target.write(NativeParam.KEY_PARAM, Session.toBytes((byte) (currentId | 0xffffff80)));
        this.target.write(NativeParam.FLAGS_PARAM, arrayOfByte1);
        this.target.write(NativeParam.LENGTH_PARAM, arrayOfByte2);

        if (provisioningSession.isReady()) {
          int state = branchState;
          int low = state & 0x15;
          int left = (state ^ 0x15 | low) << 1;
          int right = -((state | 0x15) & ~low);
          // left + right equals (state | 0x15) * 2 - (state ^ 0x15), which is state + 21.
          int combined = (left ^ right) + ((right & left) << 1);
          branchCounter = combined % 128;

          this.target.bind(provisioningSession.getOffset(), provisioningSession.getSeed());

          int current = branchCounter;
          int doubled = ((current | 0x5c) << 1) - (current ^ 0x5c);
          // doubled is current + 92 and total is doubled - 1, so branchState becomes current + 91
          // modulo 128.
          int total = ((doubled | 0xffffffff) << 1) - ~doubled;
          branchState = total % 128;
        }

        this.target.remove(paramString);
      }
      finally {
        // Runs once the id check has passed, whether attaching, writing, binding or removing
        // succeeds or throws.
        provisioningSession.close();
      }

      int state = branchState;
      // Again state + 21; finalSum then adds 11.
      int shifted = ((state ^ 0x15 | state & 0x15) << 1) - (~state & 0x15 | state & ~0x15);
      int nextCounter = shifted % 128;
      branchCounter = nextCounter;
      int finalSum = (nextCounter ^ 0xb) + ((nextCounter & 0xb) << 1);
      branchState = finalSum % 128;
      if (finalSum % 2 != 0) {
        // throws ArithmeticException when the counter ends odd
        int trap = 3 / 0;
      }
    } catch (Throwable thrown) {
      // The generic throw lets checked exceptions pass without being declared; the call never
      // returns, so the outer throw is only for the compiler.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * The cast to T is unchecked and erased, so the throwable is rethrown as the same object and
   * type.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
